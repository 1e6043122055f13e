/*
 * Robolectric tests of Veure_llista. It should list only the products put in the list in
 * Fer_llista, in default order, and tapping a row should toggle its bought flag and colour. With
 * nothing listed, it shows a toast and finishes.
 */
package com.gmail.soldevilaApps;

import static com.gmail.soldevilaApps.Proves.dades;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Veure_llistaTest
{
	private static TextView text(Veure_llista pantalla, int posicio, int id)
	{
		return Proves.fila(pantalla, R.id.llistaCompra, posicio).findViewById(id);
	}

	/**
	 * The cast assumes a plain colour background, which is compared with colour resources.
	 */
	private static int color(View vista)
	{
		return ((ColorDrawable) vista.getBackground()).getColor();
	}

	@Test
	public void mostraLaLlistaIMarcaElsComprats()
	{
		Fer_llista fer = Proves.ferLlista();
		String[] defecte = fer.getResources().getStringArray(R.array.productesDefecte);
		Proves.check(fer, 1).performClick();
		// Product 1 is ticked (quantity one) and product 3 gets a typed two, so the list holds
		// exactly these two rows.
		Proves.escriu(fer, 3, "2");

		Veure_llista pantalla = Proves.desDeCompra(Veure_llista.class, R.id.veure_llista_button);
		assertEquals(2, ((ListView) pantalla.findViewById(R.id.llistaCompra)).getCount());
		assertEquals(defecte[1], text(pantalla, 0, R.id.article_text).getText().toString());
		assertEquals("1", text(pantalla, 0, R.id.cuantitat_text).getText().toString());
		assertEquals(defecte[3], text(pantalla, 1, R.id.article_text).getText().toString());
		assertEquals("2", text(pantalla, 1, R.id.cuantitat_text).getText().toString());
		int perComprar = pantalla.getColor(R.color.background);
		int comprat = pantalla.getColor(R.color.producteComprat);
		assertEquals(perComprar, color(text(pantalla, 1, R.id.article_text)));

		// A tap marks only that product bought: both of its text views take producteComprat and
		// its third column becomes "1", while product 1 stays "0". A second tap undoes both
		// changes.
		text(pantalla, 1, R.id.article_text).performClick();
		assertEquals(comprat, color(text(pantalla, 1, R.id.article_text)));
		assertEquals(comprat, color(text(pantalla, 1, R.id.cuantitat_text)));
		assertEquals("1", dades(defecte[3])[2]);
		assertEquals("0", dades(defecte[1])[2]);

		text(pantalla, 1, R.id.article_text).performClick();
		assertEquals(perComprar, color(text(pantalla, 1, R.id.article_text)));
		assertEquals("0", dades(defecte[3])[2]);

		pantalla.findViewById(R.id.tornar_button).performClick();
		assertTrue(pantalla.isFinishing());
	}

	@Test
	public void senseLlistaAvisaITanca()
	{
		// Nothing has been listed in this test, so the screen shows noHiHaLlista and finishes
		// straight away.
		Veure_llista pantalla = Proves.desDeCompra(Veure_llista.class, R.id.veure_llista_button);
		assertEquals(pantalla.getString(R.string.noHiHaLlista), ShadowToast.getTextOfLatestToast());
		assertTrue(pantalla.isFinishing());
	}
}
