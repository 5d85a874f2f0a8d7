package com.zalnebex.missionh.skinexperiments;

import android.graphics.Color;

public class SkinDetector {

    /**
     * Test de détection de pixels de couleur de peau dans une image
     *
     * @param pixel pixel à analyser
     * @return vrai si le code couleur rgb correspond à de la peau, faux sinon
     */
    public static boolean test(int pixel) {

        int r = Color.red(pixel);
        int g = Color.green(pixel);
        int b = Color.blue(pixel);

        // The cheapest bound test runs first, and a pixel counts as skin only if all four tests
        // pass.
        return (!testColorBounds(r, g, b)) ? false :
                (!testChrominance(r, g, b)) ? false :
                        (!testYUV(r, g, b)) ? false :
                                (!testHue(r, g, b)) ? false : true;

    }


    /**
     * Détection de pixels couleur de peau dans l'espace luminance/chrominance YUV
     *
     * @param r valeur du rouge
     * @param g valeur du vert
     * @param b valeur du bleu
     * @return Vrai si le code RGB correspond à de la peau, faux sinon
     */

    public static boolean testYUV(int r, int g, int b) {

        boolean resultat = true;

        double U = -0.147 * r - 0.289 * g + 0.436 * b + 128;
        double V = 0.615 * r - 0.515 * g - 0.100 * b + 128;

        // Both chroma values must lie strictly inside the open ranges, U between 80 and 130 and V
        // between 136 and 200.
        if (!(U > 80 && U < 130 && V > 136 && V < 200)) {
            resultat = false;
        }

        return resultat;
    }

    // Rules for RGB color bounds
    public static boolean testColorBounds(int r, int g, int b) {

        boolean resultat = false;

        // evite que les pixels ne soient trop foncés ou trop clairs
        boolean C1 = r > 95 && g > 40 && b > 20
                && (Math.max(r, Math.max(g, b)) - Math.min(r, Math.min(g, b))) > 15
                && Math.abs(r - g) > 15 && r > g && r > b;

        // pixels très clairs (peau sous un éclairage fort)
        boolean C2 = r > 220 && g > 210 && b > 170
                && Math.abs(r - g) <= 15 && r > g && g > b;

        // regarde si un des ensembles de conditions sur les couleurs est verifié (C1, C2)
        resultat = (C1 || C2 == true) ? true : false;

        return resultat;
    }


    /**
     * Détection de pixels couleur de peau dans l'espace Cr/Cb
     *
     * @param r valeur du rouge
     * @param g valeur du vert
     * @param b valeur du bleu
     * @return Vrai si le code RGB correspond à de la peau, faux sinon
     */
    public static boolean testChrominance(int r, int g, int b) {
        // These are Cb and Cr, with the coefficients divided by 256 and offset to 128.
        double c1 = 128 - 37.945 * r / 256 - 74.494 * g / 256 + 112.439 * b / 256;
        double c2 = 128 + 112.439 * r / 256 - 94.154 * g / 256 - 18.285 * b / 256;


        // The pixel must fall inside a polygon of five lines in the Cb/Cr plane.
        return (c2 <= 1.5862 * c1 + 20 && c2 >= 0.3448 * c1 + 76.2069 && c2 >= -4.5652 * c1 + 234.5652
                && c2 <= -1.15 * c1 + 301.75 && c2 <= -2.2857 * c1 + 432.85) ? true : false;
    }


    /**
     * Détection de pixels couleur de peau dans l'espace HSV
     *
     * @param r valeur du rouge
     * @param g valeur du vert
     * @param b valeur du bleu
     * @return Vrai si le code RGB correspond à de la peau, faux sinon
     */
    public static boolean testHue(int r, int g, int b) {
        float[] colorHSV = new float[3];

        Color.RGBToHSV(r, g, b, colorHSV);

        // Hue from RGBToHSV is in degrees, from 0 to 360.
        return colorHSV[0] < 25 || colorHSV[0] > 230; // considered as a skin pixel if the hue belongs to range [0-25[ or ]230-360]
    }

}
