/*
 * Helpers shared by the screen tests. compra starts Compra from the manifest launch intent, and
 * obre builds each next screen from the intent the previous screen started, so screens must be
 * opened in the app's order. The other helpers find list rows, type into quantity fields and
 * Editar_llista's dialog, and query the Dades table.
 */
package com.gmail.soldevilaApps;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

// Obre les pantalles com ho fa l'aplicacio, des de Compra, i llegeix la taula Dades.

final class Proves
{
	static Compra compra()
	{
		Context context = RuntimeEnvironment.getApplication();
		Intent inici = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		return Robolectric.buildActivity(Compra.class, inici).setup().get();
	}

	static <T extends Activity> T obre(Class<T> pantalla, Activity anterior)
	{
		// Robolectric removes this intent from the queue, so calling obre again on the same
		// activity gets the next intent it started.
		Intent intent = shadowOf(anterior).getNextStartedActivity();
		return Robolectric.buildActivity(pantalla, intent).setup().get();
	}

	static <T extends Activity> T desDeCompra(Class<T> pantalla, int boto)
	{
		Compra compra = compra();
		compra.findViewById(boto).performClick();
		return obre(pantalla, compra);
	}

	static Fer_llista ferLlista()
	{
		// Espera starts Fer_llista itself, so Fer_llista is built from the intent Espera started.
		return obre(Fer_llista.class, desDeCompra(Espera.class, R.id.fer_llista_button));
	}

	static View fila(Activity pantalla, int llista, int posicio)
	{
		// Pending main-looper work runs first so that the list has laid out its rows. getChildAt
		// counts only visible children, hence the offset: position 5 with first visible position 3
		// is child 2.
		idle();
		ListView vista = pantalla.findViewById(llista);
		return vista.getChildAt(posicio - vista.getFirstVisiblePosition());
	}

	static CheckBox check(Fer_llista pantalla, int posicio)
	{
		return fila(pantalla, R.id.llistaArticles, posicio).findViewById(R.id.article_chBox);
	}

	static EditText cuantitat(Fer_llista pantalla, int posicio)
	{
		return fila(pantalla, R.id.llistaArticles, posicio).findViewById(R.id.cuantitat_edit);
	}

	// Escriu la cuantitat i treu el focus del camp, com quan l'usuari passa a un altre.
	static void escriu(Fer_llista pantalla, int posicio, String text)
	{
		EditText camp = cuantitat(pantalla, posicio);
		camp.requestFocus();
		camp.setText(text);
		camp.clearFocus();
	}

	// Escriu el text al dialeg d'Editar_llista i prem el seu boto.
	static EditText dialeg(String text)
	{
		Dialog dialeg = ShadowDialog.getLatestDialog();
		EditText camp = dialeg.findViewById(R.id.edit_dialog);
		// A null text only returns the field, so its prefilled value can be read without closing
		// the dialog.
		if (text != null)
		{
			camp.setText(text);
			dialeg.findViewById(R.id.button_dialeg).performClick();
		}
		return camp;
	}

	static void idle()
	{
		shadowOf(Looper.getMainLooper()).idle();
	}

	// aLlistaBd, cuantitatBd i compratBd del producte, o null si no hi es.
	static String[] dades(String producte)
	{
		// Each call opens its own Dades_SQL on BDProductes, version 1, and closes the cursor and
		// the database before returning.
		SQLiteDatabase db = new Dades_SQL(RuntimeEnvironment.getApplication(), "BDProductes", null, 1).getReadableDatabase();
		Cursor cursor = db.rawQuery("SELECT aLlistaBd, cuantitatBd, compratBd FROM Dades WHERE producteBd=?",
				new String[] { producte });
		// Only the first matching row is read. The columns come back as strings, so the tests
		// compare values such as "0" and "1".
		String[] fila = cursor.moveToFirst()
				? new String[] { cursor.getString(0), cursor.getString(1), cursor.getString(2) } : null;
		cursor.close();
		db.close();
		return fila;
	}

	static int productes()
	{
		SQLiteDatabase db = new Dades_SQL(RuntimeEnvironment.getApplication(), "BDProductes", null, 1).getReadableDatabase();
		Cursor cursor = db.rawQuery("SELECT producteBd FROM Dades", null);
		int n = cursor.getCount();
		cursor.close();
		db.close();
		return n;
	}
}
