package com.gmail.soldevilaApps;

public final class R {
    public static final class array {
        public static final int productesDefecte=0x7f010000;
    }
    public static final class color {
        public static final int background=0x7f020000;
        public static final int editar=0x7f020001;
        public static final int negra=0x7f020002;
        public static final int producteComprat=0x7f020003;
        public static final int productePerComprar=0x7f020004;
    }
    public static final class drawable {
        public static final int compra=0x7f030000;
    }
    public static final class id {
        public static final int afegir_button=0x7f040000;
        public static final int article_chBox=0x7f040001;
        public static final int article_editar=0x7f040002;
        public static final int article_text=0x7f040003;
        public static final int borrar_button=0x7f040004;
        public static final int button_dialeg=0x7f040005;
        public static final int cuantitat_edit=0x7f040006;
        public static final int cuantitat_text=0x7f040007;
        public static final int edit_dialog=0x7f040008;
        public static final int editar_articles_button=0x7f040009;
        public static final int editar_button=0x7f04000a;
        public static final int fer_llista_button=0x7f04000b;
        public static final int llest_button=0x7f04000c;
        public static final int llest_editar_button=0x7f04000d;
        public static final int llistaArticles=0x7f04000e;
        public static final int llistaArticlesEditar=0x7f04000f;
        public static final int llistaCompra=0x7f040010;
        public static final int llista_defecte_button=0x7f040011;
        public static final int reinicia_button=0x7f040012;
        public static final int sortir_button=0x7f040013;
        public static final int tornar_button=0x7f040014;
        public static final int veure_llista_button=0x7f040015;
    }
    public static final class layout {
        public static final int dialeg_editar=0x7f050000;
        public static final int editar_llista=0x7f050001;
        public static final int espera=0x7f050002;
        public static final int fer_llista=0x7f050003;
        public static final int llista=0x7f050004;
        public static final int llista_compra=0x7f050005;
        public static final int llista_editar=0x7f050006;
        public static final int main=0x7f050007;
        public static final int veure_llista=0x7f050008;
    }
    public static final class string {
        public static final int NO_label=0x7f060000;
        public static final int SI_label=0x7f060001;
        public static final int afegir_label=0x7f060002;
        public static final int app_name=0x7f060003;
        public static final int borrar_label=0x7f060004;
        public static final int carregant=0x7f060005;
        public static final int confirma_label=0x7f060006;
        public static final int creador=0x7f060007;
        public static final int editar_articles_label=0x7f060008;
        public static final int editar_label=0x7f060009;
        public static final int editar_llista_title=0x7f06000a;
        public static final int editar_llista_toast=0x7f06000b;
        public static final int fer_llista_label=0x7f06000c;
        public static final int fer_llista_title=0x7f06000d;
        public static final int llest_editar_label=0x7f06000e;
        public static final int llest_label=0x7f06000f;
        public static final int llista_defecte_label=0x7f060010;
        public static final int noHiHaLlista=0x7f060011;
        public static final int reinicia_label=0x7f060012;
        public static final int seleccionar_producte=0x7f060013;
        public static final int sortir_label=0x7f060014;
        public static final int titol=0x7f060015;
        public static final int titol_button_dialog=0x7f060016;
        public static final int titol_dialeg=0x7f060017;
        public static final int tornar_label=0x7f060018;
        public static final int veure_llista_label=0x7f060019;
        public static final int veure_llista_title=0x7f06001a;
        public static final int yaSeleccionat=0x7f06001b;
    }
}
