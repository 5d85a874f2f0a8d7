package com.zalnebex.missionh.skinexperiments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Affiche la photo prise et presente la textonomie
 */

public class Validation extends TimedActivity {

	/**
	 * Holds indices into the row-major pixel array of the rotated photo, where index = y*w + x.
	 * For example, with w = 600, pixel (10,2) is 1210. The list is static and shared; onCreate
	 * empties it before filling it, as do the explicit clear() calls.
	 */
	public static ArrayList<Integer> skinSet = new ArrayList<Integer>(); //afin de mettre le fond au pixel pres
    private Bitmap bm;
    
	private double midPoint;

	@Override
    public void onCreate(Bundle savedInstanceState) {
        // appel de methode parent
        super.onCreate(savedInstanceState);
        //cache le titre
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // cache la barre de notification
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // ecran toujours allume
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        
        //le parametre de fin d'activite
        Intent intent = getIntent();
		midPoint = intent.getDoubleExtra("midPoint", -1);
        
        // assignation du layout xml a l'activite
        setContentView(R.layout.validation);
        
        //ouvre le bitmap
        Options options = new BitmapFactory.Options();
    	options.inPreferredConfig = Bitmap.Config.ARGB_8888;
    	options.inPreferQualityOverSpeed = true;
		
		//recupere le bitmap cree auparavant
		bm = BitmapFactory.decodeFile(MainActivity.DIR+"/photo.jpg", options);
        
        //rotation de la photo de 270° pour pouvoir etre affichee correctement
		Matrix matrix = new Matrix();
        // A 270 degree rotation swaps width and height, so w and h below are measured after
        // rotating.
        matrix.postRotate(270);
        
		// utilise une ImageView plutôt que le widget
        ImageView mImageView = (ImageView) findViewById(R.id.image);
        // Two independent rotated bitmaps are made. rbm is used for detection and display and then
        // recycled. bm is kept for saving in validPhoto until onDestroy.
        Bitmap rbm = Bitmap.createBitmap(bm , 0, 0, bm .getWidth(), bm .getHeight(), matrix, true); //copie pour les prochaines etapes
        bm  = Bitmap.createBitmap(bm , 0, 0, bm .getWidth(), bm .getHeight(), matrix, true);
		
		//applique l'algo de composition des skins sur la copie rbm
		int w = bm.getWidth();
        int h = bm.getHeight();
        int[] pixels = new int[w * h];
        // The stride equals w, so row y starts at pixels[y*w].
        rbm.getPixels(pixels, 0, w, 0, 0, w, h); //put his pixels in array "pixels"
        int length = pixels.length;
        skinSet.clear();
        for (int i=0; i<length; i++) {
            int color = pixels[i];
            // point de controle de la peau
            if (SkinDetector.test(color)) {
		      // Indices are appended in increasing order, to a list emptied above.
		      skinSet.add(i);
            }
        }
        
        // The skin pixels are shown recoloured with 0,0,255 and the value 210 before rbm is
        // released.
        mImageView.setImageBitmap(SkinChanger.change(rbm, 0, 0, 255, 210, skinSet));
        rbm.recycle();
	}
	

	public void goBack(View vue) {
		//supprime le skinSet
		skinSet.clear();
		
		// lance une nouvelle activitee
	    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
	    // semble supprimer tous les Activity de la pile...
	    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}
	
	public void goHome(View vue) {
		//supprime le skinSet
		skinSet.clear();
		
		//recycle le bitmap memoire
		if (bm != null) bm.recycle();
		
		// lance une nouvelle activitee
	    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
	    // semble supprimer tous les Activity de la pile...
	    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}
	
	public void validPhoto(View vue) {
		
		//enregistre le portrait pivote sous le nom de photo.jpg
		OutputStream fOut = null;
		// This overwrites the original photo.jpg with the rotated version, which TextColor and
		// SplitFace then decode.
		File file = new File(MainActivity.DIR, "photo.jpg");
		try {
		    fOut = new FileOutputStream(file);
		    // Quality 100 is the highest JPEG setting.
		    bm.compress(Bitmap.CompressFormat.JPEG, 100, fOut); //a optimiser, peut etre, en fonction de la taille des donnees
			} catch (FileNotFoundException e) {
		    e.printStackTrace();
			} catch (IOException e) {
			    e.printStackTrace();
			} finally {
			    try {
			        if (fOut != null) fOut.close();
			    } catch (IOException e) { e.printStackTrace();} 
			    // bm is kept, so it can be saved again when the user comes back to this screen.
			}
		
		//charge l'activite suivante
	    //recupere l'intent
	    Intent intent = new Intent(getApplicationContext(), TextColor.class);
	    //le parametre de fin d'activite
	    intent.putExtra("midPoint", midPoint);
		startActivity(intent);
		
		
	}
	
    @Override
    public void onStart() {
      super.onStart();
    }

    /**
     * libere le bitmap
     */
    @Override
    public void onDestroy() {
    	if (bm != null) bm.recycle();
    	super.onDestroy();
    }
    
    /**
     * toujours appele avant onStop()
     */
    @Override
    public void onSaveInstanceState(Bundle outState)
    {
      super.onSaveInstanceState(outState);
    }
}
