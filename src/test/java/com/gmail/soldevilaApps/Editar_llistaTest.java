/*
 * Robolectric tests of Editar_llista, opened through Compra's edit button as the app opens it.
 * They check that adding, renaming and deleting products change the Dades table, and that only one
 * row can be selected at a time. Rows are read from the live list through Proves.fila, and the
 * selection shows in each row's background colour.
 */
package com.gmail.soldevilaApps;

import static com.gmail.soldevilaApps.Proves.dades;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.widget.ListView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Editar_llistaTest
{
	private static Editar_llista obre()
	{
		return Proves.desDeCompra(Editar_llista.class, R.id.editar_articles_button);
	}

	private static TextView article(Editar_llista pantalla, int posicio)
	{
		return Proves.fila(pantalla, R.id.llistaArticlesEditar, posicio).findViewById(R.id.article_editar);
	}

	private static int color(Editar_llista pantalla, int posicio)
	{
		return ((ColorDrawable) article(pantalla, posicio).getBackground()).getColor();
	}

	@Test
	public void afegirUnProducte()
	{
		Editar_llista pantalla = obre();
		int productes = Proves.productes();
		pantalla.findViewById(R.id.afegir_button).performClick();
		Proves.dialeg("Tomàquets");
		// A newly added product is stored as "0", "0", "0": out of the list, with quantity zero
		// and not bought.
		assertArrayEquals(new String[] { "0", "0", "0" }, dades("Tomàquets"));
		assertTrue(pantalla.isFinishing());

		// Adding finishes the screen, so the refreshed screen is built from the intent it started
		// and must show one row more than before.
		Editar_llista refrescada = Proves.obre(Editar_llista.class, pantalla);
		assertEquals(productes + 1, ((ListView) refrescada.findViewById(R.id.llistaArticlesEditar)).getCount());
	}

	@Test
	public void editarElProducteSeleccionat()
	{
		Editar_llista pantalla = obre();
		String producte = article(pantalla, 0).getText().toString();
		article(pantalla, 0).performClick();
		pantalla.findViewById(R.id.editar_button).performClick();
		// Passing null only reads the dialog field, which must come filled with the selected
		// product's name.
		assertEquals(producte, Proves.dialeg(null).getText().toString());

		Proves.dialeg("Pa de motlle");
		// After the rename the old name has no row, and the new name starts at zero.
		assertNull(dades(producte));
		assertArrayEquals(new String[] { "0", "0", "0" }, dades("Pa de motlle"));
	}

	@Test
	public void borrarElProducteSeleccionat()
	{
		Editar_llista pantalla = obre();
		int productes = Proves.productes();
		String producte = article(pantalla, 1).getText().toString();
		article(pantalla, 1).performClick();
		pantalla.findViewById(R.id.borrar_button).performClick();
		assertNull(dades(producte));
		assertEquals(productes - 1, Proves.productes());
	}

	@Test
	public void nomesEsSeleccionaUnProducte()
	{
		Editar_llista pantalla = obre();
		String seleccionar = pantalla.getString(R.string.seleccionar_producte);
		int negra = pantalla.getColor(R.color.negra);
		int editar = pantalla.getColor(R.color.editar);
		assertEquals(negra, color(pantalla, 0));

		// With no row selected, edit and delete both show the seleccionar_producte toast and edit
		// opens no dialog. The toast is reset between the clicks, so the second check cannot pass
		// on the first toast.
		pantalla.findViewById(R.id.editar_button).performClick();
		assertEquals(seleccionar, ShadowToast.getTextOfLatestToast());
		assertNull(ShadowDialog.getLatestDialog());
		ShadowToast.reset();
		pantalla.findViewById(R.id.borrar_button).performClick();
		assertEquals(seleccionar, ShadowToast.getTextOfLatestToast());

		article(pantalla, 0).performClick();
		assertEquals(editar, color(pantalla, 0));
		// While one row is selected, a second one cannot be: the click shows yaSeleccionat and
		// that row stays black. Clicking the selected row again clears the selection, so delete
		// asks for a product again and nothing is removed.
		article(pantalla, 1).performClick();
		assertEquals(pantalla.getString(R.string.yaSeleccionat), ShadowToast.getTextOfLatestToast());
		assertEquals(negra, color(pantalla, 1));

		article(pantalla, 0).performClick();
		assertEquals(negra, color(pantalla, 0));
		ShadowToast.reset();
		pantalla.findViewById(R.id.borrar_button).performClick();
		assertEquals(seleccionar, ShadowToast.getTextOfLatestToast());
		assertEquals(Proves.productes(), ((ListView) pantalla.findViewById(R.id.llistaArticlesEditar)).getCount());
	}
}
