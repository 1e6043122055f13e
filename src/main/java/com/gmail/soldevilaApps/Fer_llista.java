package com.gmail.soldevilaApps;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.ListView;

//Aquesta activitat mostra la llista que es te que comprar i s'usara per marcar i indicar
//la cuantitat o marcar amb un tick cada article.
//Per a fer-ho s'usa l'atribut aLlista: si el posem a 0 sera per indicar que no es te que comprar.

public class Fer_llista extends Activity implements  OnClickListener
{
	private Llista[] array_llista;
	private AdaptadorLlista adaptadorLlista; 

	/**
	 * 1 means reset the list and 2 means load the default list. The dialog's Yes button reads it,
	 * and any other value does nothing.
	 */
	private int accioConfirmacio;
	PowerManager.WakeLock wakeLock;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{			
		
		//No mostrem la barra amb el títol de l'aplicació.		
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
			
		//Per no desbloquejar el telèfon, obtenim i mantenim un objecte Wakelock PowerManager
		
		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "El meu Lock");
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fer_llista);
		
	    //Llegim la Base de Dades i emplena l'array_llista
	    
		llegirBd();
		
		//Assignem l'adaptador a la llista d'articles usant el mètode getView
		                        
		adaptadorLlista = new AdaptadorLlista(this);
		((ListView)findViewById(R.id.llistaArticles)).setAdapter(adaptadorLlista);
		
		//Assignem la escolta del click a cada boto
						
		findViewById(R.id.llest_button).setOnClickListener(this);
		findViewById(R.id.reinicia_button).setOnClickListener(this);
		findViewById(R.id.llista_defecte_button).setOnClickListener(this);			
	}
	
	// Obtenir el WakeLock quan l'activitat es pugui veure
	
	@Override
	public void onResume()
	{
		wakeLock.acquire();
		
		super.onResume();
	}

	// Alliberar el WakeLock quan ja no sigui visible 
	
	@Override
	public void onPause()
	{
		wakeLock.release();
		
		super.onPause();
	}

	class AdaptadorLlista extends ArrayAdapter 
	{
		Activity context;
		
		AdaptadorLlista(Activity context) 
		{
			super(context, R.layout.llista, array_llista);
			this.context = context;
		}  

		public View getView(int posicio, View convertView, ViewGroup parent) 
		{
	           LayoutInflater inflater = context.getLayoutInflater();
	           // A new row is inflated on every call and convertView is not reused, so listeners
	           // always refer to this position.
	           View itemView = inflater.inflate(R.layout.llista, null);
	           
	           final EditText cuantitatEdit = (EditText)itemView.findViewById(R.id.cuantitat_edit);	         	           
	           // The quantity is stored and shown as text.
	           cuantitatEdit.setText(array_llista[posicio].getCuantitat());            
	           
	           final CheckBox articleChBox = (CheckBox)itemView.findViewById(R.id.article_chBox);
	           articleChBox.setText(array_llista[posicio].getProducte());
	           articleChBox.setChecked(array_llista[posicio].getALlista());	           
	           
	           //Checkejem si al EditText algu ha marcat 0, algu ha borrat algún número
	           //o si ha possat alguna lletra.
	           
	           cuantitatEdit.setOnFocusChangeListener(new OnFocusChangeListener()
	           {
	        	   public void onFocusChange(View vista, boolean hasFocus)
	        	   {
	        		   // The quantity is checked only when the field loses focus, not on every
	        		   // keystroke.
	        		   if(!hasFocus) 
	        		   {	
	        			   // Only digits are kept, and a leading '0' is dropped once. For example,
	        			   // "12 kg" becomes "12", "007" becomes "07", "000" becomes "00" and then
	        			   // "0", and "abc" becomes "" and then "0".
	        			   String entrada = ((EditText)vista).getText().toString();
	        			   String entrada2 ="";
	        			            			   
	        			   for (int i=0;i<entrada.length();i++)
	        			   {
	        				   char c=entrada.charAt(i);
	        				   
	        				   //Si el primer caracter es un zero el descartem
	        				   
	        				   if (i==0 && c=='0') c=' ';
	        				   
	        				   //Si el caracter es un digit el guardem

	        				   if ("0123456789".contains(String.valueOf(c))) entrada2+=c;
	        			   }	       		   

	        			   //Si queda buit o "00" posem 0
	        			   	    			   	    				   
	        			   if (entrada2.equals("") || entrada2.equals("00")) entrada2 = "0";
	        			   array_llista[posicio].setCuantitat(entrada2);
	        			   
	        			                			   
	        			   //Si hem guardat '0' el posem el atribut aLlista a 'false' sino a 'true'
	        				   
	        			   if (array_llista[posicio].getCuantitat().equals("0"))
	        			   {
	        				   array_llista[posicio].setALlista(false);
	        			   }
	        			   else
	        			   {
	        				   array_llista[posicio].setALlista(true);
	        			   }
	        			   
	        			   //Actualitzem el check i el valor de cuantitat
	        			   
	        			   articleChBox.setChecked(array_llista[posicio].getALlista());
							   cuantitatEdit.setText(array_llista[posicio].getCuantitat());
							   
							// Guardem el producte a la Base de Dades	
							   
							guardarProducte(posicio);
							}	                		   
	                	}
	            	});	        
		           
			       //Assignem a cada CheckBox l'escolta per saber quan s'ha marcat o desmarcat
			       
			       articleChBox.setOnCheckedChangeListener(new OnCheckedChangeListener()
			       {
						
						@Override
						public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) 
						{
							// Setting the same state again does not fire this listener a second
							// time.
							array_llista[posicio].setALlista(isChecked);
							articleChBox.setChecked(array_llista[posicio].getALlista());
							
							//Si el deixem sense marcar la cuantitat es '0'
							
							if(!isChecked) 
							{
		                		// Unchecking sets the quantity to 0 and checking raises 0 to 1, so
		                		// a checked item always has a non-zero quantity.
		                		array_llista[posicio].setCuantitat("0");
							}
							else
							{
								//Si la cuantitat es igual a '0', la igualem a 1 perque sino quedaría '0' com amb la opcio sense marcar
								
								if(array_llista[posicio].getCuantitat().equals("0"))
								{
									array_llista[posicio].setCuantitat("1");
								}
							}
							cuantitatEdit.setText(array_llista[posicio].getCuantitat());
							guardarProducte(posicio);
							
						}	                		   
	                	}
	            	);	        
		           
		           return itemView;
			}	
	}
	
	@Override
	public void onClick(View v) 
	{
		// This is cleared on every click so the dialog only acts on the button just pressed.
		accioConfirmacio = 0;
		
		switch(v.getId())
		{		
		case R.id.llest_button:
			
			finish();
			break;
		
		case R.id.reinicia_button:
			
			//Definim el dialeg d'advertencia
			
			accioConfirmacio = 1;
			
			dialeg();					  
			break;
			
		case R.id.llista_defecte_button:
			
			//Definim el dialeg d'advertencia
			
			accioConfirmacio = 2;
			
			dialeg();					  
			break;					
		}			
	}
	
	//Si acceptem esborrarem totes les dades i tindrem la llista per defecte.
	//old i new son la mateixa perque es una actualitzacio pero les borra totes.
	
	private void llistaPerDefecte()
	{
		Dades_SQL dadesProductes = new Dades_SQL(this, "BDProductes", null, 1);
	    SQLiteDatabase db = dadesProductes.getWritableDatabase();	    
	    
	    // Calling onUpgrade directly drops and recreates the table empty. llegirBd then finds it
	    // empty and refills it with the defaults.
	    dadesProductes.onUpgrade(db, 1, 1);
	    db.close();
	    
	    llegirBd();
	    
	    //L'array_llista es nou, aixi que l'adaptador s'ha de tornar a crear
	    
	    adaptadorLlista = new AdaptadorLlista(this);
	    ((ListView)findViewById(R.id.llistaArticles)).setAdapter(adaptadorLlista);
	}

	//Si acceptem deixarem tots els productes sense marcar i amb cuantitat 0.
	
	private void reiniciaLlista()
	{
		
		//Reiniciem tots el atributs a zero
		
        for(int i=0;i < array_llista.length;i++)
        {	                		   
    	   // Only memory is reset here; the table is rewritten below.
    	   array_llista[i].setALlista(false);
    	   array_llista[i].setComprat(false);	                		    
    	   array_llista[i].setCuantitat("0");
        }
		
	    //Esborrem el contingut de la Base de Dades i hi tornem a inserir els productes actuals
	    //old i new son la mateixa perque es una actualitzacio pero les borra totes.
				
	    final int contRegistres = array_llista.length;
	    int j=0;
		
		Dades_SQL dadesProductes = new Dades_SQL(this, "BDProductes", null, 1);
	    SQLiteDatabase db = dadesProductes.getWritableDatabase();
	    
	    // The table is emptied, and then the current names are inserted again with all flags 0.
	    // Products are kept, but quantities and marks are lost.
	    dadesProductes.onUpgrade(db, 1, 1);
	    
	    //Inserim la nova llista a la Base de Dades
		
		while (j < contRegistres)
		{	   
			db.execSQL("INSERT INTO Dades (producteBd, aLlistaBd, cuantitatBd, compratBd)" +
			        "VALUES (?, '0', '0', '0')", new Object[] { array_llista[j].getProducte() });		        
		    j++;
		}
		db.close();
		
		// The array object is the same one, so telling the adapter is enough.
		adaptadorLlista.notifyDataSetChanged();	
	}
	
	private void dialeg()
	{
		//Creem l'advertencia
		
		AlertDialog.Builder advertencia = new AlertDialog.Builder(this);
		advertencia.setMessage(R.string.confirma_label)
        .setPositiveButton(R.string.SI_label, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id)
            {
                switch (accioConfirmacio)
                {
					case 1:
						
						reiniciaLlista();
						break;
						
					case 2:
						
						llistaPerDefecte();
						break;
                }
            }
        })
        .setNegativeButton(R.string.NO_label, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id)
            {
                //Si escollim el 'no', simplement es tanca
            }
        });
		advertencia.create();
		advertencia.show();
	}
	
	//Llegim la Base de Dades i emplenem l'array_llista amb els productes, i el valor de aLlista i cuantitat
		
	private void llegirBd()
	{
		
		//Obrim la Base de Dades 'BDProductes' en lectura.	
		
		Dades_SQL dadesProductes = new Dades_SQL(this, "BDProductes", null, 1);
	    SQLiteDatabase db = dadesProductes.getReadableDatabase();
	    
	    //Contem el numero de productes dins de la Base de Dades	
	    
	    Cursor compte = db.rawQuery("SELECT producteBd FROM Dades", null);
	    int contRegistres = compte.getCount();
	    compte.close();
	    
	    //Si esta buida posem una llista per defecte
	    
	    if(contRegistres < 1)
	    {
	    	contRegistres = introduirDadesInicials();
	    }
	   
	    array_llista = new Llista[contRegistres];
	    
	    //Obtenim el cursor i el movem la primera posicio     
	   
	    final Cursor cursor = db.rawQuery("SELECT producteBd, aLlistaBd, cuantitatBd FROM Dades", null);
	    
	    if (cursor.moveToFirst()) 
	    {	
	    	int llist;
	    	
	    	//Assignem els productes, aLlista i cuantitat en els atributs per la classe Llista
	    	
	    	for(int i=0; i<contRegistres; i++)
	    	{
	    		// Only 1 means the product is on the list; any other value reads as false.
	    		llist=cursor.getInt(1);
	    		// The bought state is never read from the table and always starts as false.
	    		array_llista[i] = new Llista(cursor.getString(0),(llist == 1), cursor.getString(2),false);
	    		cursor.moveToNext();
	    	}
	    }
	    cursor.close();
	    db.close();
	}	
	
	//Omplim la llista amb els productes per defecte.
			
	private int introduirDadesInicials()
	{
		Dades_SQL dadesProductes = new Dades_SQL(this, "BDProductes", null, 1);
	    SQLiteDatabase db = dadesProductes.getWritableDatabase();
	    
	    int contRegistres;
	    final String[] producteDefecte = getResources().getStringArray(R.array.productesDefecte);
	    
	    for(int i=0; i<producteDefecte.length; i++) 
	    {
	    	db.execSQL("INSERT INTO Dades (producteBd, aLlistaBd, cuantitatBd, compratBd)" +
	            "VALUES(?, '0', '0', '0')", new Object[] { producteDefecte[i] });
	    }
	   
	    //Contem quants productes hi ha a la llista per defecte i ho enviem per emplenar l'array_llista.
					
		Cursor compte = db.rawQuery("SELECT producteBd FROM Dades", null);
		contRegistres = compte.getCount();
		compte.close();
		db.close();
		
		return(contRegistres);
	}
	
	
	//Guardem l'estat i la cuantitat del producte a la Base de Dades
	
	private void guardarProducte(final int pos) 
	{	
		//Obrim la Base de Dades 'BDProductes' i guardem el producte
		
		final Dades_SQL dadesProductes = new Dades_SQL(this, "BDProductes", null, 1);
		SQLiteDatabase db = dadesProductes.getWritableDatabase();	    
		
		final String conteProducte = array_llista[pos].getProducte();
		final String cuantitat = array_llista[pos].getCuantitat();
		// This is stored as 0 or 1. The first UPDATE writes allistaBd, which matches column
		// aLlistaBd because SQLite ignores case in column names. Both updates change every row
		// with this name.
		final int aLlistaI = (!array_llista[pos].getALlista()) ? 0 : 1 ;
		
		//Si es true posem un 1 a la Base de Dades aLlista i guardem la cuantitat
      	     
		db.execSQL("UPDATE Dades SET allistaBd=? WHERE producteBd=?", new Object[] { aLlistaI, conteProducte });
		db.execSQL("UPDATE Dades SET cuantitatBd=? WHERE producteBd=?", new Object[] { cuantitat, conteProducte });    
	    
		db.close();
	}
}
