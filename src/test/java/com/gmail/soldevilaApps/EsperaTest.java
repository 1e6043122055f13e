/*
 * Test that Espera, opened from Compra's make-list button, shows the carregant text and goes on to
 * start Fer_llista.
 */
package com.gmail.soldevilaApps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EsperaTest
{
	@Test
	public void mostraElMissatgeIObreFerLlista()
	{
		Espera espera = Proves.desDeCompra(Espera.class, R.id.fer_llista_button);
		// The message has no id, so it is read as the first child of the activity's content view.
		TextView missatge = (TextView) ((ViewGroup) espera.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(espera.getString(R.string.carregant), missatge.getText().toString());
		assertEquals(Fer_llista.class.getName(),
				shadowOf(espera).getNextStartedActivity().getComponent().getClassName());
	}
}
