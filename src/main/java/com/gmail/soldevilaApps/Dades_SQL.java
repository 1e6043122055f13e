package com.gmail.soldevilaApps;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

//Classe per treballar amb la base de dades.
//Dins de la Base de Dades tindrem una taula Dades amb les columnes:
//		1)producteBd, en la que guardarem els diferents productes, iniciant-se per defecte amb la
//		llista per defecte dels recursos (productesDefecte).
//		2)aLlistaBd, que será zero i se li assigna 1 quan es demani el producte.
//		3)cuantitatBd, que contendrà la cuantitat que volem per comprar.
//		4)compratBd, que s'usara per marcar els productes comprats.


public class Dades_SQL extends SQLiteOpenHelper 
{
	
	//Creem la taula Dades
	String creacioBd = "CREATE TABLE Dades (producteBd TEXT, aLlistaBd INTEGER, cuantitatBd TEXT, compratBd INTEGER)";
		
	public Dades_SQL(Context contexto, String nombre, SQLiteDatabase.CursorFactory factory, int version)
	{
	    // Raising the version makes onUpgrade run, which drops every row.
	    super(contexto, nombre, factory, version);
	}
		
	/**
	 * This runs only when the database does not exist yet. The table has no key, so the same
	 * product name can be stored twice.
	 */
	@Override
	public void onCreate(SQLiteDatabase db)
	{
	    db.execSQL(creacioBd);
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int versionAntigua, int versionNova) 
	{
		
	    //Es podria no borrar totes les dades i copiar-les en una taula temporal i despres reinserirles
	    //Pero aqui simplement borrem la taula i la creem novament
	    
	    db.execSQL("DROP TABLE IF EXISTS Dades");
	    // Fer_llista calls onUpgrade directly with 1, 1 just to empty the table, so any change
	    // here also changes its reset and default-list actions.
	    db.execSQL(creacioBd);
	    
	}
}
