package com.gmail.soldevilaApps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CompraTest
{
	@Test
	public void elsBotonsObrenCadaPantallaISortirTanca()
	{
		Context context = RuntimeEnvironment.getApplication();
		Intent inici = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Compra compra = Robolectric.buildActivity(Compra.class, inici).setup().get();

		compra.findViewById(R.id.fer_llista_button).performClick();
		assertEquals(Espera.class.getName(), shadowOf(compra).getNextStartedActivity().getComponent().getClassName());
		compra.findViewById(R.id.veure_llista_button).performClick();
		assertEquals(Veure_llista.class.getName(), shadowOf(compra).getNextStartedActivity().getComponent().getClassName());
		compra.findViewById(R.id.editar_articles_button).performClick();
		assertEquals(Editar_llista.class.getName(), shadowOf(compra).getNextStartedActivity().getComponent().getClassName());

		compra.findViewById(R.id.sortir_button).performClick();
		assertTrue(compra.isFinishing());
	}
}
