/*
 * Shows the shopping list. On creation it reads the products flagged as on the list from the
 * product database into an array, and an adapter renders one row per entry. Tapping a product name
 * toggles its bought state, recolours the row and writes the new state back to the database. The
 * array is shared by the adapter, the click handlers and the save method, all indexing it by list
 * position. A full wake lock is held from onResume to onPause.
 */
package com.gmail.soldevilaApps;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

 public class Veure_llista extends Activity implements View.OnClickListener{

	 private Llista[] array_llista;
    PowerManager.WakeLock wakeLock;

    @Override
    public void onCreate(Bundle savedInstanceState){
    	 
    	 // Android requires window features to be requested before content is set, so this must
    	 // stay ahead of setContentView.
    	 requestWindowFeature(Window.FEATURE_NO_TITLE);
    	 PowerManager pm = (PowerManager)
         getSystemService(Context.POWER_SERVICE);
    	 // The lock is only created here; onResume acquires it and onPause releases it, so each
    	 // acquire is paired with a release.
    	 wakeLock =
    		        pm.newWakeLock(PowerManager.FULL_WAKE_LOCK,"El meu Lock");
    	 
        super.onCreate(savedInstanceState);
        setContentView(R.layout.veure_llista);
        
       //llegir els productes de la base de dades que estan a la llista
        llegirBd();
        
        //Montar l'adaptador
        AdaptadorLlista adaptador= new AdaptadorLlista(this);
        ListView llistaCompra = (ListView) findViewById(R.id.llistaCompra);
        llistaCompra.setAdapter(adaptador);
       
        //Botó per tornar a la pantalla anterior
        View botoTornar = findViewById(R.id.tornar_button);       
        botoTornar.setOnClickListener(this);
    }

	public void onResume() {
		wakeLock.acquire();
		super.onResume();
	}
	public void onPause() {
		/*
		 *  This call is almost always necessary, so
		 *  that you don't keep the CPU in a high 
		 *  power state inadvertently and drain 
		 *  the battery.
		 */
		wakeLock.release();
		super.onPause();
	}
    
    private void llegirBd()
    {
    	// gestor de la base de dades
        Dades_SQL dadesProductes = new Dades_SQL(this, "BDProductes", null, 1);
        SQLiteDatabase bd = dadesProductes.getReadableDatabase();
        
        //Consulta a la Bd
        String cerca = "SELECT producteBd, aLlistaBd, cuantitatBd, compratBd FROM Dades WHERE aLlistaBd='1'";
        Cursor cursor = bd.rawQuery(cerca, null);
        
        int quantsCodis = cursor.getCount();
        
        // finish() only schedules the activity's end and does not return, so execution goes on: a
        // zero-length array is built, the loop is skipped and the list shows no rows.
        if(quantsCodis<1)
        {
        	//No hi ha cap producte a la llista
        	Toast carta = Toast.makeText(this, R.string.noHiHaLlista, Toast.LENGTH_SHORT);
			carta.setGravity(Gravity.CENTER, 0, 0);
			carta.show();
			bd.close();
			finish();
        }
        
        //Reserva l'array dels productes
    	array_llista = new Llista[quantsCodis];
        
        //Mou al primer element del cursor
        cursor.moveToFirst();
        
        // Column 0 is the product, 2 the quantity and 3 the bought flag; column 1 is always '1'
        // because of the WHERE clause, so true is passed directly. For example, the row ("llet",
        // "1", "2", 1) becomes Llista("llet", true, "2", true).
        for( int p=0; p<quantsCodis; p++) 
        {
        	
        	boolean comprat=false;
        	if(cursor.getInt(3)==1)
        		comprat=true;
        	array_llista[p]= new Llista(cursor.getString(0), true, cursor.getString(2), comprat);
        	
        	cursor.moveToNext();
        }
        
        // Tancament del cursor i de la base de dades
        cursor.close();
        bd.close();
    }

    @Override
	public void onClick(View v) { 
    		// This activity registers itself only on the back button, so any click that reaches
    		// here closes the screen.
    		finish();
    }
      
   
	/**
	 * Persists the bought flag of the array entry at posicio as 1 or 0. The row is matched by
	 * product name, so every row sharing that name is updated.
	 */
	private void guardarProducte(int posicio)
    {
    	// gestor de la base de dades
        Dades_SQL dadesProductes = new Dades_SQL(this, "BDProductes", null, 1);
        SQLiteDatabase bd = dadesProductes.getWritableDatabase();
        
      //instrucció per actualitzar l'estat de compra del producte
        int numAux=0; //0=no comprat
        if(array_llista[posicio].getComprat() == true)
        	numAux=1;
        String insercio = "UPDATE Dades SET compratBd=? WHERE producteBd=?";
        bd.execSQL(insercio, new Object[]{String.valueOf(numAux), array_llista[posicio].getProducte()}); 
        
        // Tancament de la base de dades
        bd.close();
    }
    
    
   /**
    * Backed by the same array as the activity, so a toggled entry is seen both by later getView
    * calls and by guardarProducte.
    */
   class AdaptadorLlista extends ArrayAdapter
        {
    		Activity context;
        	AdaptadorLlista(Activity context){
        		super(context,R.layout.llista_compra,array_llista);
        		this.context=context;
            	}
        	
            public View getView(final int posicio, View convertView, ViewGroup parent){
            	LayoutInflater inflater=context.getLayoutInflater();
            	// A fresh view is inflated on every call and convertView is ignored, so each row
            	// gets new text views and a new click listener.
            	View item= inflater.inflate(R.layout.llista_compra, null);
            	
            	final TextView cuantitat = (TextView) item.findViewById(R.id.cuantitat_text);
    			cuantitat.setText(array_llista[posicio].getCuantitat());
    			
    			
    			final TextView article = (TextView) item.findViewById(R.id.article_text);
    			article.setText(array_llista[posicio].getProducte());
    			
    			final Resources res = getResources();
    			// The colour is taken from the stored state, so a row that is redrawn after a
    			// toggle still shows whether the product was bought.
    			if(array_llista[posicio].getComprat()==false)
    			{
    				cuantitat.setBackgroundColor(res.getColor(R.color.background));
    				article.setBackgroundColor(res.getColor(R.color.background));
    				
    			}
    			else
    			{
    				cuantitat.setBackgroundColor(res.getColor(R.color.producteComprat));
    				article.setBackgroundColor(res.getColor(R.color.producteComprat));
    			}
    			article.setOnClickListener(new View.OnClickListener()
  	            {
  	            	public void onClick(View v)
  	            	{
  	            		
  	            		// The array entry is flipped before guardarProducte runs, because that
  	            		// method reads the new state from the array rather than from the view.
  	            		if(array_llista[posicio].getComprat()==false)
  	    				{
  	            			cuantitat.setBackgroundColor(res.getColor(R.color.producteComprat));
    	    				article.setBackgroundColor(res.getColor(R.color.producteComprat));
  	    				array_llista[posicio].setComprat(true);
  	    				
  	    				}
  	    				else
  	    				{
  	    					cuantitat.setBackgroundColor(res.getColor(R.color.background));
    	    				article.setBackgroundColor(res.getColor(R.color.background));
  	    				array_llista[posicio].setComprat(false);
  	    				}
  	            		guardarProducte(posicio);
  	            	}
  	            });
    			return(item);
            }
            
        }
  	}
