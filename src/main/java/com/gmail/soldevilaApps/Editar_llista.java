package com.gmail.soldevilaApps;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

//Pantalla des de la que podrem afegir articles a la llista, editarlos redactant-los de nou o borrarlos.
//Per a fer-ho s'usa la base de dades explicada a la classe Dades_SQL

public class Editar_llista extends Activity implements  OnClickListener
{
					
	private ListView llistaProductes;
	/**
	 * On this screen each entry's aLlista flag means "highlighted for editing", not "on the
	 * shopping list". llegirBd loads every entry as false.
	 */
	private Llista[] array_llista;
	private AdaptadorLlista adaptadorLlista; 
			
	/**
	 * At most one product is highlighted at a time; this is true while one is.
	 */
	private boolean prodSeleccionat;
    /**
     * Name of the highlighted product. UPDATE and DELETE use it as the row key.
     */
    private String producte;
    /**
     * 1 means edit the highlighted product; 2 means add a new one.
     */
    private int opcio;
	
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
		setContentView(R.layout.editar_llista);
				
		// Restarting the activity after a change also clears the selection.
		prodSeleccionat = false;
				
		//Llegim la Base de Dades i emplena l'array_llista
				
		llegirBd();
		
		//Assignem l'adaptador a la llistaProductes usant el mètode getView
				                        
		adaptadorLlista = new AdaptadorLlista(this);
		llistaProductes = (ListView)findViewById(R.id.llistaArticlesEditar);
		llistaProductes.setAdapter(adaptadorLlista);
		
		Toast advertencia = Toast.makeText(this, R.string.editar_llista_toast, Toast.LENGTH_LONG);
		   advertencia.setGravity(Gravity.CENTER, 0, 0);
		   advertencia.show();			
		
		//Assignem la escolta del click a cada boto
						                
		findViewById(R.id.editar_button).setOnClickListener(this);
		findViewById(R.id.borrar_button).setOnClickListener(this);
		findViewById(R.id.afegir_button).setOnClickListener(this);
		findViewById(R.id.llest_editar_button).setOnClickListener(this);		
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
		
		public AdaptadorLlista(Activity context) 
		{
			super(context, R.layout.llista_editar, array_llista);
			this.context = context;
		}  

		public View getView(int posicio, View convertView, ViewGroup parent) 
		{
			Resources res = getResources();
		   LayoutInflater inflater = context.getLayoutInflater();
		   // A new row is inflated on every call and convertView is not reused, so each row gets
		   // fresh listeners bound to its own position.
		   View itemView = inflater.inflate(R.layout.llista_editar, null);
		   TextView articleNom = (TextView) itemView.findViewById(R.id.article_editar); 
		   			
		   articleNom.setText(array_llista[posicio].getProducte());
		   		   
		   //Si el producte està en la llista el posem de color background, sino negre
		   
		   if(array_llista[posicio].getALlista())
		   {
			   articleNom.setBackgroundColor(res.getColor(R.color.background));
		   }
		   else
		   {
			   articleNom.setBackgroundColor(res.getColor(R.color.negra));
		   }
		   
		   //Fem clic en fons color negre i escrit blanc -> fons color editar
		   //Fem clic en fons color editar -> fons color negre i escrit blanc
		   //Fem clic en fons color background -> fons color negre i escrit blanc
		   		   
		   articleNom.setOnClickListener(new OnClickListener()
		   {

			@Override
			   public void onClick(View v) 
			   {
				   
				   // Only the highlighted row has aLlista true, so clicking it again clears the
				   // single selection.
				   if(array_llista[posicio].getALlista())
				   {
					   articleNom.setBackgroundColor(res.getColor(R.color.negra));
					   prodSeleccionat = false;
					   array_llista[posicio].setALlista(false);
				   }
				   else
				   {
					   
					   //Teóricament no haurem de comprobar si ja hi ha una altra seleccionat ja que separem per colors
					   //Els productes que pertanyen a la llista
				   					   	
					   if(prodSeleccionat == false)
					   {
						   articleNom.setBackgroundColor(res.getColor(R.color.editar));
						   prodSeleccionat = true;
						   array_llista[posicio].setALlista(true); 
						   // Kept for the edit dialog and for the delete query.
						   producte = array_llista[posicio].getProducte();
					   }
					   else
					   {
						   //Advertim si ja hi havia una altra producte seleccionat
						   
						   Toast advertencia = Toast.makeText(context, R.string.yaSeleccionat, Toast.LENGTH_SHORT);
						   advertencia.setGravity(Gravity.CENTER, 0, 0);
						   advertencia.show();					   
					   }
				   }
			   }
		   }); 

		   return itemView;
		}  
	}
	
	//Llegim la Base de Dades i emplenem l'array_llista amb els productes
	// i assignem a l'atribut aLlista el valor 'false' i al atribut comprat el valor 'false'
		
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
	    	// An empty table is refilled with the defaults, so deleting every product brings the
	    	// default list back on the next read.
	    	contRegistres = introduirDadesInicials();
	    }
	   
	    // The array is sized from the row count before the cursor fills it.
	    array_llista = new Llista[contRegistres];
	    
	    //Obtenim el cursor i el movem la primera posicio     
	    
	    final Cursor cursor = db.rawQuery("SELECT producteBd FROM Dades", null);
	   
	    if (cursor.moveToFirst()) 
	    {
	    	
	    	//Assignem els productes en els atributs per la classe Llista que seran usats per l'adaptador.
	    	
	    	for(int i=0; i<contRegistres; i++)
	    	{
	    		 // Quantity and bought state are not used on this screen, so they are loaded as
	    		 // null and false.
	    		 array_llista[i] = new Llista(cursor.getString(0), false, null, false);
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
	    
	    // Each default starts off the list with quantity '0' and not bought.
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
	
	@Override
	public void onClick(View v) 
	{					
		switch(v.getId())
		{
		case R.id.editar_button:

			// Editing needs a highlighted product; adding does not.
			if(prodSeleccionat)
			{
				opcio = 1;	
				introduirProducte();
			}
			else
			{
			   Toast advertencia = Toast.makeText(this, R.string.seleccionar_producte, Toast.LENGTH_SHORT);
			   advertencia.setGravity(Gravity.CENTER, 0, 0);
			   advertencia.show();				
			}
			break;
		
		case R.id.borrar_button:
			
			if(prodSeleccionat)
			{
				Dades_SQL dadesProductes = new Dades_SQL(this, "BDProductes", null, 1);
				SQLiteDatabase db = dadesProductes.getWritableDatabase();
				
			    // This deletes every row with that name, including duplicates.
			    db.execSQL("DELETE FROM Dades WHERE producteBd = ?", new Object[] { producte });
		        
		        db.close();
		        llegirBd();   
		        
		        // Relaunching the same intent rebuilds the list from the database and clears the
		        // selection.
		        final Intent refresca = getIntent(); //Tornem a executar aquesta activity
			    finish();
			    startActivity(refresca);
			}
			else
			{
		    	//Advertim que hem de seleccionar un article abans 
			   
			   Toast advertencia = Toast.makeText(this, R.string.seleccionar_producte, Toast.LENGTH_SHORT);
			   advertencia.setGravity(Gravity.CENTER, 0, 0);
			   advertencia.show();		
			}
			break;
		
		case R.id.llest_editar_button:
			
			finish();
			break;
			
		case R.id.afegir_button: 	
										  
			opcio = 2;
			introduirProducte();
			break;	
		}		
	}
	
	//Ens apareixerá el DialogBox perque puguem teclejar el producte a introduir a la llista
	
	private void introduirProducte()
	{
		
		// The database opened here is used by the dialog button and closed there, or when the
		// dialog is cancelled another way (back or a tap outside it).
		final Dades_SQL dadesProductes = new Dades_SQL(this, "BDProductes", null, 1);
	    final SQLiteDatabase db = dadesProductes.getWritableDatabase();
	    
		//Definim el Dialog i mostrem el EditText per a introduir el producte a introduir/editar
				
		final Dialog dialeg = new Dialog(this);
		dialeg.setContentView(R.layout.dialeg_editar);
		final EditText editarDialeg = (EditText) dialeg.findViewById(R.id.edit_dialog);
		
		//Si esta seleccionada l'opcio 1, es a dir editar el producte
		
		if(opcio == 1)
		{
			// When editing, the field starts with the current name; when adding, it starts empty.
			editarDialeg.setText(producte);	
		}
		
		editarDialeg.setFocusableInTouchMode(true);
	    editarDialeg.requestFocus();  

		
		//Guardem el producte a la Base de Dades i tornem a llegir i refrescar la llista
		
		Button boto_dialeg = (Button) dialeg.findViewById(R.id.button_dialeg);
				
		boto_dialeg.setOnClickListener(new OnClickListener() 
		{     
	        public void onClick(View v)  
	        { 
	        	
	           // The text is stored exactly as typed, so an empty field becomes a product with an
	           // empty name.
	           String guardarProducte = editarDialeg.getText().toString();
	             
	        	   if(opcio == 1)
	             {
	        		   // This renames every row that has the old name.
	        		   db.execSQL("UPDATE Dades SET producteBd = ? WHERE producteBd = ?",
						   new Object[] { guardarProducte, producte });
	             }
	             else// Afegim el nou producte a la BD amb aLlistaBd igual a 0 i cuantitatBd igual a 0
	             {		           
	           	   db.execSQL("INSERT INTO Dades (producteBd, aLlistaBd, cuantitatBd, compratBd) " +
	           	   		"VALUES (?, '0', '0', '0')", new Object[] { guardarProducte });         	  	     		  	
	             }	           
	           
	           dialeg.cancel();
	           db.close();
	           llegirBd();
	           
	           final Intent refresca = getIntent(); //Tornem a executar aquesta activity
		       finish();
		       startActivity(refresca);

	        } 
	    });
		dialeg.setOnCancelListener(new DialogInterface.OnCancelListener()
		{
			public void onCancel(DialogInterface dialog)
			{
				if(db.isOpen())
					db.close();
			}
		});
		dialeg.setTitle(R.string.titol_dialeg);
		dialeg.show();
	}
}
