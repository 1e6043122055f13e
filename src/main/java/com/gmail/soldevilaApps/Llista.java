package com.gmail.soldevilaApps;

//Classe per a declarar els atributs del producte.
//Els que llegim de la Base de Dades
//L'atribut comprat el tractem diferent per a que no es guardi mai a la Base de Dades.

public class Llista 
{		
	private String producte;
	/**
	 * The Boolean wrappers are unboxed where the getters are used in conditions, so a null here
	 * would throw.
	 */
	private Boolean aLlista; 	
	/**
	 * Quantity as text: Fer_llista loads it from the table, and Editar_llista passes null.
	 */
	private String cuantitat;
	/**
	 * Veure_llista reads and writes it as compratBd; Fer_llista and Editar_llista start it as
	 * false.
	 */
	private Boolean comprat;
	
	public Llista(String producte, Boolean aLlista, String cuantitat, Boolean comprat)
	{
		this.producte = producte;
		this.aLlista = aLlista;
		this.cuantitat = cuantitat;
		this.comprat = comprat;
	}
	
	public String getProducte() 
	{
		return producte;
	}

	public void setProducte(String producte) 
	{
		this.producte = producte;
	}

	public Boolean getALlista() 
	{
		return aLlista;
	}

	public void setALlista(Boolean aLlista) 
	{
		this.aLlista = aLlista;
	}

	public String getCuantitat() 
	{
		return cuantitat;
	}

	public void setCuantitat(String cuantitat) 
	{
		this.cuantitat = cuantitat;
	}

	public Boolean getComprat() 
	{
		return comprat;
	}

	public void setComprat(Boolean comprat) 
	{
		this.comprat = comprat;
	}

}
