/*
 * Robolectric tests of Fer_llista, opened through Compra and then Espera. They check how the
 * checkboxes, the quantity fields and the reset and default-list buttons write the three Dades
 * columns of each product. The list starts from the productesDefecte array; each test drives the
 * views through Proves and reads the table back with dades.
 */
package com.gmail.soldevilaApps;

import static com.gmail.soldevilaApps.Proves.check;
import static com.gmail.soldevilaApps.Proves.cuantitat;
import static com.gmail.soldevilaApps.Proves.dades;
import static com.gmail.soldevilaApps.Proves.escriu;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.ListView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class Fer_llistaTest
{
	/**
	 * Values of a product out of the list: not listed, quantity zero, not bought.
	 */
	private static final String[] FORA = { "0", "0", "0" };

	/**
	 * Clicks a button that opens a confirmation and presses the given dialog button. It then runs
	 * pending main-looper work, so the table and the list are updated before the caller checks
	 * them.
	 */
	private static void confirma(Fer_llista pantalla, int boto, int resposta)
	{
		pantalla.findViewById(boto).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(resposta).performClick();
		Proves.idle();
	}

	private static int files(Fer_llista pantalla)
	{
		return ((ListView) pantalla.findViewById(R.id.llistaArticles)).getCount();
	}

	@Test
	public void ferLaLlista()
	{
		Fer_llista pantalla = Proves.ferLlista();
		String[] defecte = pantalla.getResources().getStringArray(R.array.productesDefecte);
		assertEquals(defecte.length, files(pantalla));
		assertEquals(defecte.length, Proves.productes());
		assertEquals(defecte[0], check(pantalla, 0).getText().toString());

		check(pantalla, 0).performClick();
		// Ticking a product puts it in the list with quantity one.
		assertArrayEquals(new String[] { "1", "1", "0" }, dades(defecte[0]));

		// Typing a quantity keeps the row ticked and stores the typed number.
		escriu(pantalla, 1, "3");
		assertArrayEquals(new String[] { "1", "3", "0" }, dades(defecte[1]));
		assertTrue(check(pantalla, 1).isChecked());

		pantalla.findViewById(R.id.llest_button).performClick();
		assertTrue(pantalla.isFinishing());
	}

	@Test
	public void reiniciaTreuTotsElsProductesDeLaLlista()
	{
		Fer_llista pantalla = Proves.ferLlista();
		String[] defecte = pantalla.getResources().getStringArray(R.array.productesDefecte);
		check(pantalla, 0).performClick();
		escriu(pantalla, 1, "4");
		// The first product is marked bought in Veure_llista, so that the reset below can be seen
		// to clear the third column.
		Veure_llista veure = Proves.desDeCompra(Veure_llista.class, R.id.veure_llista_button);
		Proves.fila(veure, R.id.llistaCompra, 0).findViewById(R.id.article_text).performClick();
		assertArrayEquals(new String[] { "1", "1", "1" }, dades(defecte[0]));

		// A negative answer leaves both rows unchanged. A positive answer takes every default
		// product out of the list and resets it to zero, but keeps every product in the table.
		confirma(pantalla, R.id.reinicia_button, AlertDialog.BUTTON_NEGATIVE);
		assertArrayEquals(new String[] { "1", "1", "1" }, dades(defecte[0]));
		assertArrayEquals(new String[] { "1", "4", "0" }, dades(defecte[1]));

		confirma(pantalla, R.id.reinicia_button, AlertDialog.BUTTON_POSITIVE);
		for (String producte : defecte) assertArrayEquals(FORA, dades(producte));
		assertEquals(defecte.length, Proves.productes());
		assertFalse(check(pantalla, 0).isChecked());
		assertEquals("0", cuantitat(pantalla, 1).getText().toString());
	}

	@Test
	public void llistaPerDefecteTreuElsProductesAfegits()
	{
		Editar_llista editar = Proves.desDeCompra(Editar_llista.class, R.id.editar_articles_button);
		editar.findViewById(R.id.afegir_button).performClick();
		Proves.dialeg("Tomàquets");

		Fer_llista pantalla = Proves.ferLlista();
		String[] defecte = pantalla.getResources().getStringArray(R.array.productesDefecte);
		assertEquals(defecte.length + 1, files(pantalla));

		// Confirming the default list deletes the added product, leaving only the default ones,
		// each out of the list.
		confirma(pantalla, R.id.llista_defecte_button, AlertDialog.BUTTON_POSITIVE);
		assertNull(dades("Tomàquets"));
		assertEquals(defecte.length, Proves.productes());
		assertEquals(defecte.length, files(pantalla));
		assertArrayEquals(FORA, dades(defecte[0]));
	}

	@Test
	public void laCuantitatEsNetejaQuanPerElFocus()
	{
		Fer_llista pantalla = Proves.ferLlista();
		String producte = check(pantalla, 0).getText().toString();

		// Worked values: "12 kg" is stored and shown as "12", and "007" is stored as "07". An
		// empty field goes back to "0" and unticks the row.
		escriu(pantalla, 0, "12 kg");
		assertArrayEquals(new String[] { "1", "12", "0" }, dades(producte));
		assertEquals("12", cuantitat(pantalla, 0).getText().toString());

		escriu(pantalla, 0, "007");
		assertArrayEquals(new String[] { "1", "07", "0" }, dades(producte));

		escriu(pantalla, 0, "");
		assertArrayEquals(FORA, dades(producte));
		assertEquals("0", cuantitat(pantalla, 0).getText().toString());
		assertFalse(check(pantalla, 0).isChecked());
	}

	@Test
	public void elCheckPosaOTreuLaCuantitat()
	{
		Fer_llista pantalla = Proves.ferLlista();
		String producte = check(pantalla, 0).getText().toString();
		escriu(pantalla, 0, "5");

		// With a quantity of five, unticking resets it to zero. Ticking again sets it to one, not
		// to the earlier five.
		check(pantalla, 0).performClick();
		assertArrayEquals(FORA, dades(producte));
		assertEquals("0", cuantitat(pantalla, 0).getText().toString());

		check(pantalla, 0).performClick();
		assertArrayEquals(new String[] { "1", "1", "0" }, dades(producte));
		assertEquals("1", cuantitat(pantalla, 0).getText().toString());
	}
}
