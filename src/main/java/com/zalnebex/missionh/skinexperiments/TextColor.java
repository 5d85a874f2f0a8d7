package com.zalnebex.missionh.skinexperiments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/*
 * Le choix de la texture
 */

public class TextColor extends TimedActivity {
	
	private Bitmap bm;
	private ImageView mImageView;
	private ImageView consigne;
	private RelativeLayout fond;
	private double midPoint;
	
	ImageButton boutonEtape2;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        // appel de methode parent
        super.onCreate(savedInstanceState);
        // traitement de l'activite
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
	                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        
        // assignation du layout xml a l'activite
        setContentView(R.layout.text_color);
        
        //le parametre de fin d'activite
        Intent intent = getIntent();
		// A missing extra leaves -1. The value is forwarded to SplitFace unchanged.
		midPoint = intent.getDoubleExtra("midPoint", -1);
        
        // reference a l'ImageView cree dans le xml
        mImageView = (ImageView) findViewById(R.id.image);
        consigne = (ImageView) findViewById(R.id.consigne);
        fond = (RelativeLayout) findViewById(R.id.bg_consigne);
        
        // ouvre le bitmap
		Options options = new BitmapFactory.Options();
    	options.inPreferredConfig = Bitmap.Config.ARGB_8888;
    	options.inPreferQualityOverSpeed = true;
		
		// recupere le bitmap cree auparavant
		bm = BitmapFactory.decodeFile(MainActivity.DIR+"/photo.jpg", options);
		
		// place le portrait dans l'ImageView
		mImageView.setImageBitmap(bm);
		
		// cree le bouton pour passer a l'etape 2
		// cree les contraintes de mise en page
    	RelativeLayout.LayoutParams mLP = new RelativeLayout.LayoutParams(MeasureConverter.dp2px(this, 250), MeasureConverter.dp2px(this, 110));
    	// place le bouton en bas a droite
    	mLP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    	mLP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    	// The next-step button sits 100 dp from the right edge and 20 dp above the bottom of the
    	// instruction box.
    	mLP.setMargins(0, 0, MeasureConverter.dp2px(this, 100), MeasureConverter.dp2px(this, 20));
    	
    	// cree le bouton de l'activite suivante
    	boutonEtape2 = new ImageButton(this);
    	boutonEtape2.setLayoutParams(mLP);
    	boutonEtape2.setBackgroundColor(Color.TRANSPARENT);
    	boutonEtape2.setImageResource(R.drawable.bouton_etape2);
    	// Every colour listener calls findViewById(2) to tell whether this button is already in
    	// the layout. The id must stay unique in this layout.
    	boutonEtape2.setId(2);
    	boutonEtape2.setScaleType(android.widget.ImageView.ScaleType.FIT_CENTER);
    	
    	// bm is kept, so this activity can still redraw a colour when the user comes back to it.
    	boutonEtape2.setOnClickListener(new OnClickListener() {		
    		@Override
    		public void onClick(View v) {
    			//charge l'activite suivante
    	        //recupere l'intent
    	        Intent intent = new Intent(getApplicationContext(), SplitFace.class);
    	        //le parametre de fin d'activite
    	        intent.putExtra("midPoint", midPoint);
    			startActivity(intent);
    		}
    	});
    	
		// recuperation du bouton blanc
		ImageButton btnBlanc = (ImageButton) findViewById(R.id.btn_blanc);
		
		// Each colour button follows the same steps. It recolours the pixels listed in
		// Validation.skinSet from bm, swaps the instruction image and background, and adds the
		// next-step button once. Only the RGB triple and the message drawable differ between
		// buttons.
		btnBlanc.setOnClickListener(new OnClickListener() {
		    public void onClick(View v) {
		    	// applique le skin test avec un fond blanc
		    	mImageView.setImageBitmap(SkinChanger.change(bm, 255, 255, 255, 120, Validation.skinSet));
		    	
		    	// change la consigne en fonction de la couleur selectionnee
		    	consigne.setImageResource(R.drawable.msg_blanc);
		    	
		    	// specific au bouton blanc
		    	fond.setBackgroundResource(R.drawable.bg_conclusion_etape1);
		    	
		    	//verif que le bouton n'est pas deja present
		    	ImageButton btnEtape2 = (ImageButton) findViewById(2);
		    	// The button is added only while it is absent, because a view that already has a
		    	// parent cannot be added a second time.
		    	if (btnEtape2 == null) {
			    	// recupere le champ de texte
			    	RelativeLayout txtZone = (RelativeLayout) findViewById(R.id.bg_consigne);
			    	// ajout du bouton
			    	txtZone.addView(boutonEtape2);
		    	}
		    }
		});
		
	    // recuperation du bouton noir
	 	ImageButton btnNoir = (ImageButton) findViewById(R.id.btn_noir);
	 	
	 	// Black is passed as 17,17,17 rather than 0,0,0. The same fourth value, 120, is used by
	 	// every button here.
	 	btnNoir.setOnClickListener(new OnClickListener() {
	 	    public void onClick(View v) {
	 	    	// applique le skin test avec un fond noir
	 	    	mImageView.setImageBitmap(SkinChanger.change(bm, 17, 17, 17, 120, Validation.skinSet));
	 	    	
	 	    	// change la consigne en fonction de la couleur selectionnee
	 	    	consigne.setImageResource(R.drawable.msg_noir);
	 	    	
	 	    	// specific au bouton noir
	 	    	fond.setBackgroundResource(R.drawable.bg_conclusion_etape1);
	 	    	
	 	    	//verif que le bouton n'est pas deja present
	 	    	ImageButton btnEtape2 = (ImageButton) findViewById(2);
		    	if (btnEtape2 == null) {
			    	// recupere le champ de texte
			    	RelativeLayout txtZone = (RelativeLayout) findViewById(R.id.bg_consigne);
			    	// ajout du bouton
			    	txtZone.addView(boutonEtape2);
		    	}
	 	    }
	 	});
		
	    // recuperation du bouton beige
	 	ImageButton btnBeige = (ImageButton) findViewById(R.id.btn_beige);
	 	
	 	// Beige is passed as the triple 194,173,146.
	 	btnBeige.setOnClickListener(new OnClickListener() {
	 	    public void onClick(View v) {
	 	    	// applique le skin test avec un fond beige
	 	    	mImageView.setImageBitmap(SkinChanger.change(bm, 194, 173, 146, 120, Validation.skinSet));
	 	    	
	 	    	// change la consigne en fonction de la couleur selectionnee
	 	    	consigne.setImageResource(R.drawable.msg_beige);
	 	    	
	 	    	// specific au bouton beige
	 	    	fond.setBackgroundResource(R.drawable.bg_conclusion_etape1);
	 	    	
	 	    	//verif que le bouton n'est pas deja present
	 	    	ImageButton btnEtape2 = (ImageButton) findViewById(2);
		    	if (btnEtape2 == null) {
			    	// recupere le champ de texte
			    	RelativeLayout txtZone = (RelativeLayout) findViewById(R.id.bg_consigne);
			    	// ajout du bouton
			    	txtZone.addView(boutonEtape2);
		    	}
	 	    }
	 	});
	 	
	    // recuperation du bouton jaune
	 	ImageButton btnJaune = (ImageButton) findViewById(R.id.btn_jaune);
	 	
	 	// Yellow is passed as the triple 249,206,16.
	 	btnJaune.setOnClickListener(new OnClickListener() {
	 	    public void onClick(View v) {
	 	    	// applique le skin test avec un fond jaune
	 	    	mImageView.setImageBitmap(SkinChanger.change(bm, 249, 206, 16, 120, Validation.skinSet));
	 	    	
	 	    	// change la consigne en fonction de la couleur selectionnee
	 	    	consigne.setImageResource(R.drawable.msg_jaune);
	 	    	
	 	    	// specific au bouton jaune
	 	    	fond.setBackgroundResource(R.drawable.bg_conclusion_etape1);
	 	    	
	 	    	//verif que le bouton n'est pas deja present
	 	    	ImageButton btnEtape2 = (ImageButton) findViewById(2);
		    	if (btnEtape2 == null) {
			    	// recupere le champ de texte
			    	RelativeLayout txtZone = (RelativeLayout) findViewById(R.id.bg_consigne);
			    	// ajout du bouton
			    	txtZone.addView(boutonEtape2);
		    	}
	 	    }
	 	});
	 	
	    // recuperation du bouton rouge
	 	ImageButton btnRouge = (ImageButton) findViewById(R.id.btn_rouge);
	 	
	 	// Red is passed as the triple 255,0,0.
	 	btnRouge.setOnClickListener(new OnClickListener() {
	 	    public void onClick(View v) {
	 	    	// applique le skin test avec un fond rouge
	 	    	mImageView.setImageBitmap(SkinChanger.change(bm, 255, 0, 0, 120, Validation.skinSet));
	 	    	
	 	    	// change la consigne en fonction de la couleur selectionnee
	 	    	consigne.setImageResource(R.drawable.msg_rouge);
	 	    	
	 	    	// specific au bouton rouge
	 	    	fond.setBackgroundResource(R.drawable.bg_conclusion_etape1);
	 	    	
	 	    	//verif que le bouton n'est pas deja present
	 	    	ImageButton btnEtape2 = (ImageButton) findViewById(2);
		    	if (btnEtape2 == null) {
			    	// recupere le champ de texte
			    	RelativeLayout txtZone = (RelativeLayout) findViewById(R.id.bg_consigne);
			    	// ajout du bouton
			    	txtZone.addView(boutonEtape2);
		    	}
	 	    }
	 	});	
	 	
	    // recuperation du bouton marron
	 	ImageButton btnMarron = (ImageButton) findViewById(R.id.btn_marron);
	 	
	 	// Brown is passed as the triple 48,19,23.
	 	btnMarron.setOnClickListener(new OnClickListener() {
	 	    public void onClick(View v) {
	 	    	// applique le skin test avec un fond marron
	 	    	mImageView.setImageBitmap(SkinChanger.change(bm, 48, 19, 23, 120, Validation.skinSet));
	 	    	
	 	    	// change la consigne en fonction de la couleur selectionnee
	 	    	consigne.setImageResource(R.drawable.msg_marron);
	 	    	
	 	    	// specific au bouton marron
	 	    	fond.setBackgroundResource(R.drawable.bg_conclusion_etape1);
	 	    	
	 	    	//verif que le bouton n'est pas deja present
	 	    	ImageButton btnEtape2 = (ImageButton) findViewById(2);
		    	if (btnEtape2 == null) {
			    	// recupere le champ de texte
			    	RelativeLayout txtZone = (RelativeLayout) findViewById(R.id.bg_consigne);
			    	// ajout du bouton
			    	txtZone.addView(boutonEtape2);
		    	}
	 	    }
	 	});	 	
	 	
	    // recuperation du bouton rose
	 	ImageButton btnRose = (ImageButton) findViewById(R.id.btn_rose);
	 	
	 	// Pink is passed as the triple 244,130,189.
	 	btnRose.setOnClickListener(new OnClickListener() {
	 	    public void onClick(View v) {
	 	    	// applique le skin test avec un fond rose
	 	    	mImageView.setImageBitmap(SkinChanger.change(bm, 244, 130, 189, 120, Validation.skinSet));
	 	    	
	 	    	// change la consigne en fonction de la couleur selectionnee
	 	    	consigne.setImageResource(R.drawable.msg_rose);
	 	    	
	 	    	// specific au bouton rose
	 	    	fond.setBackgroundResource(R.drawable.bg_conclusion_etape1);
	 	    	
	 	    	//verif que le bouton n'est pas deja present
	 	    	ImageButton btnEtape2 = (ImageButton) findViewById(2);
		    	if (btnEtape2 == null) {
			    	// recupere le champ de texte
			    	RelativeLayout txtZone = (RelativeLayout) findViewById(R.id.bg_consigne);
			    	// ajout du bouton
			    	txtZone.addView(boutonEtape2);
		    	}
	 	    }
	 	});	 	    	
	}
	
	@Override
    public void onStart() {
      super.onStart();
    }

    @Override
    public void onDestroy() {
    	// The decoded photo is released when the activity is destroyed, since colour buttons used
    	// after a restart still refer to this same bm field.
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
    
	/**
	 * Clears the shared skin index list and releases bm before returning to the main screen with
	 * the activity stack cleared.
	 */
	public void goHome(View vue) {
    	
    	// RAZ skinSet()
    	Validation.skinSet.clear();
    	
    	// recyclage memoire
    	if (bm != null) bm.recycle();
		
		// charge l'activite suivante
	    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
	    // semble supprimer tous les Activity de la pile...
	    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}
}
