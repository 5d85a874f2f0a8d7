package com.zalnebex.missionh.skinexperiments;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.Iterator;

public class SkinChanger {



    public static Bitmap buildPortrait(Bitmap masque, Bitmap fond, ArrayList<Integer> skinSet) {

        int width = masque.getWidth();
        int height = masque.getHeight();

        //**** Récupération de l'image source
        int[] pixels_masque = new int[width * height];
        masque.getPixels(pixels_masque, 0, width, 0, 0, width, height);


        //**** Création des pixels de l'image source
        int[] pixels_fond = new int[width * height];
        fond.getPixels(pixels_fond, 0, width, 0, 0, width, height);

        // les pixels de peau sont lus dans l'ensemble partagé de Validation
        for (Iterator<Integer> it = Validation.skinSet.iterator(); it.hasNext(); ) {

			int pos = it.next();
            // Each position is a flat index y * width + x, so masque and fond must have the same
            // size.
            pixels_fond[pos] = pixels_masque[pos];

        }//fin si pixel peau

        Bitmap resultat;
        resultat = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		resultat.setPixels(pixels_fond, 0, width, 0, 0, width, height);

        return resultat;
    }

    public static Bitmap change(Bitmap bm, int red, int green, int blue, int opacity, ArrayList<Integer>skinSet) {

        int width = bm.getWidth();
        int height = bm.getHeight();

        //**** Récupération de l'image source
        int[] pixels = new int[width * height];
        bm.getPixels(pixels, 0, width, 0, 0, width, height);

        //**** Création des pixels de l'image source

        for (Iterator<Integer>it = skinSet.iterator();it.hasNext();){
            // Positions must be below width * height of bm, or the array access throws.
            int position = it.next();
            int pixel = pixels[position];
            pixel = buildSkinColor3(pixel, red, green, blue, opacity);
            pixels[position] = pixel;

        }

        Bitmap resultat;
        resultat = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        resultat.setPixels(pixels, 0, width, 0, 0, width, height);

        return resultat;
    }

    public static Bitmap change2(Bitmap bm, int red, int green, int blue, int opacity, ArrayList<Integer>skinSet) {

        int width = bm.getWidth();
        int height = bm.getHeight();

        //**** Récupération de l'image source
        int[] pixels = new int[width * height];
        bm.getPixels(pixels, 0, width, 0, 0, width, height);

        //**** Création des pixels de l'image source

        for (Iterator<Integer>it = skinSet.iterator();it.hasNext();){
            int position = it.next();
            int pixel = pixels[position];
            pixel = buildSkinColor3(pixel, red, green, blue, opacity);
            pixels[position] = pixel;

        }

        Bitmap resultat;
        resultat = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        resultat.setPixels(pixels, 0, width, 0, 0, width, height);

        return resultat;
    }

    public static int buildSkinColor(int pixel, int red, int green, int blue, int opacity) {
        int resultat;


        int r = Color.red(pixel);
        int g = Color.green(pixel);
        int b = Color.blue(pixel);

        float[] HSLi = RGBToHSL(r, g, b);

        float[] HSLf = RGBToHSL(red, green, blue);
        // This keeps the source pixel's lightness but takes hue and saturation from the target
        // color.
        HSLf[2] = HSLi[2];

        int[] RGBf = HSLToRGB(HSLf);

        // The alpha of the source pixel is dropped and the result is always opaque.
        resultat = (255 << 24) | (RGBf[0] << 16) | (RGBf[1] << 8) | RGBf[2];

        return resultat;

    }

    /**
     * Converts an RGB color value to HSL.
     * Assumes r, g, and b are contained in the set [0, 255] and
     * returns h, s, and l in the set [0, 1].
     *
     * @param r1      The red color value
     * @param g1      The green color value
     * @param b1      The blue color value
     * @return float  The HSL representation
     */
    public static float[] RGBToHSL(int r1, int g1, int b1) {
        float r = (float) r1 / 255;
        float g = (float) g1 / 255;
        float b = (float) b1 / 255;

        float h, s, l; // h, s, l : 0−1.0

        float maxColor = Math.max(r, Math.max(g, b));
        float minColor = Math.min(r, Math.min(g, b));

        l = (maxColor + minColor) / 2;

        if (maxColor == minColor) { // Monochromatic
            // h and s would be 0
            h = s = 0;
            return new float[]{h, s, l};
        }

        float d = maxColor - minColor;

        // Saturation uses a different denominator above and below half lightness, so it stays
        // within 0 to 1.
        s = (l > 0.5) ? d / (2 - maxColor - minColor) : d / (maxColor + minColor);

        if (maxColor == r) {
            // Adding 6 keeps the hue positive when blue exceeds green, before the division by 6.
            h = (g - b) / d + (g < b ? 6 : 0);
        } else if (maxColor == g) {
            h = (b - r) / d + 2;
        } else {
            h = (r - g) / d + 4;
        }

        h /= 6;

        return new float[]{h, s, l};
    }

    /**
     * Converts an HSL color value to RGB.
     * Assumes h, s, and l are contained in the set [0, 1] and
     * returns r, g, and b in the set [0, 255].
     *
     * @param hsl     The hue, saturation and lightness
     * @return int  The RGB representation
     */
    public static int[] HSLToRGB(float[] hsl) {
        double r, g, b;
        int[] rgb;

        if (hsl[1] == 0) {
            r = g = b = hsl[2]; // achromatic
        } else {
            double q = hsl[2] < 0.5 ? hsl[2] * (1 + hsl[1]) : hsl[2] + hsl[1] - hsl[2] * hsl[1];
            double p = 2 * hsl[2] - q;
            // Red, green and blue sample the hue offset by +1/3, 0 and -1/3 of the circle.
            r = hueToRGB(p, q, hsl[0] + 1 / 3.0);
            g = hueToRGB(p, q, hsl[0]);
            b = hueToRGB(p, q, hsl[0] - 1 / 3.0);
        }

        // Floor, not rounding, so a channel of 0.999 gives 254.
        rgb = new int[]{
                (int) Math.floor(r * 255),
                (int) Math.floor(g * 255),
                (int) Math.floor(b * 255)
        };

        return (rgb);
    }

    public static double hueToRGB(double p, double q, double t) {
        // This wraps t back into 0 to 1 after the ±1/3 offset.
        if (t < 0) t += 1;
        if (t > 1) t -= 1;
        if (t < 1 / 6.0) return p + (q - p) * 6 * t;
        if (t < 1 / 2.0) return q;
        if (t < 2 / 3.0) return p + (q - p) * (2 / 3.0 - t) * 6;
        return p;
    }

    public static int buildSkinColor3(int initialPixel, int red, int green, int blue, int opacity) {
        int resultat;

        //  B = 0.0722
        //  G = 0.7152
        // R = 0.2126
        
        int r = Color.red(initialPixel);
        int g = Color.green(initialPixel);
        int b = Color.blue(initialPixel);

        // Y is the luma of the source pixel in the range 0 to 255, taken with the weights listed
        // above.
        double Y = (0.2126 * r + 0.0722 * b + 0.7152 * g);

        // This blends luma with the target channel, weighted by opacity out of 255. At opacity 255
        // it gives pure luma, and at 0 it gives the target channel; Y 100, opacity 128, red 200
        // gives ceil((12800 + 25400) / 255) = 150.
        double newRed = Y * opacity + (255 - opacity) * red;
        newRed = Math.ceil(newRed/255);

        double newBlue = Y * opacity + (255 - opacity) * blue;
        newBlue = Math.ceil(newBlue/255);

        double newGreen = Y* opacity + (255 - opacity) * green;
        newGreen = Math.ceil(newGreen/255);

        // Alpha is forced to opaque. The channels stay within 0 to 255 only while opacity and the
        // inputs stay within 0 to 255.
        resultat = (255 << 24) | ((int) newRed << 16) | ((int) newGreen << 8) | (int) newBlue;

        return resultat;
    }
    
    public static Bitmap buildMasque(int color, int width, int height, ArrayList<Integer>skinSet) {

        int[] pixels = new int[width * height];
       
        // Zero is or-ed into the low bits, so every pixel outside the skin set keeps RGB 0 and
        // only carries color in its alpha byte.
        int opacity = 0;
        for (int i = 0; i<width*height;i++) {
            int pixel = (color << 24) | opacity;
	        pixels[i] = pixel;
	    }
        
        for (Iterator<Integer>it = skinSet.iterator(); it.hasNext();){
        	int pos = it.next();
    		// A shift of 24 keeps only the lowest byte of color, and or-ing it with 0x33 in the
    		// alpha byte gives skin pixels at least that much alpha; color 0x10 gives alpha 0x33.
    		pixels[pos] = (0x33000000) | (color<<24);
        }

        Bitmap bm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bm.setPixels(pixels, 0, width, 0, 0, width, height);

        return bm;
    }
    
}
