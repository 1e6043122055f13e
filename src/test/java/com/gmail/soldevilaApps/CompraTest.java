/*
 * Robolectric test of the Compra start screen. It checks that each of three buttons starts a given
 * activity and that the exit button finishes Compra.
 */
package com.gmail.soldevilaApps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CompraTest
{
	/**
	 * Clicks the button, then checks that the next intent Compra started names the expected class.
	 * Robolectric removes that intent from its queue, so each call checks only the intent its own
	 * click started.
	 */
	private static void obre(Compra compra, int boto, Class<?> pantalla)
	{
		compra.findViewById(boto).performClick();
		assertEquals(pantalla.getName(), shadowOf(compra).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void elsBotonsObrenCadaPantallaISortirTanca()
	{
		// Compra s'obre amb l'intent d'inici que declara el manifest.
		Compra compra = Proves.compra();
		obre(compra, R.id.fer_llista_button, Espera.class);
		obre(compra, R.id.veure_llista_button, Veure_llista.class);
		obre(compra, R.id.editar_articles_button, Editar_llista.class);

		compra.findViewById(R.id.sortir_button).performClick();
		assertTrue(compra.isFinishing());
	}
}
