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
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

// Activite du moulage de la peau en plusieurs couleurs --> Choix de la couleur
public class SplitFace extends TimedActivity {

    private boolean LOCK;
    private int selectedColor;
    private Bitmap bm;
    private double midPoint;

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
        setContentView(R.layout.split_face);
        
        //le parametre de fin d'activite
        Intent intent = getIntent();
		// A missing extra leaves -1. The value is only passed on again when the redo button
		// relaunches this activity.
		midPoint = intent.getDoubleExtra("midPoint", -1);
        
        LOCK = false;
        
        // recuperation de la GridView declaree dans le xml
        GridView nuancier = (GridView) findViewById(R.id.nuancier);
        // on associe l'adaptateur
        nuancier.setAdapter(new Nuancier(this));
        
        // lorsqu'on clique sur l'une des images du nuancier
        nuancier.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
            	// Only the first swatch tap builds a portrait. Later taps are ignored because the
            	// grid is removed, and LOCK stays true until onStop.
            	if (!LOCK) {
	    			//cree le portrait teste par la peau
	            	showPortrait(Nuancier.color[position]);
	            	LOCK = true;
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
    	// The portrait bitmap is released with the activity, since its view draws it again when
    	// the user comes back.
    	if (bm != null) bm.recycle();
    	super.onDestroy();
    }

    @Override
    public void onStop() {
    	// Clearing LOCK here lets a new portrait be chosen if the activity is restarted.
    	LOCK = false;
    	super.onStop();
    }

    /**
     * toujours appele avant onStop()
     */
    @Override
    public void onSaveInstanceState(Bundle outState)
    {
      super.onSaveInstanceState(outState);
    }
    
    // cree le portrait en fonction de la couleur
	private void showPortrait(int color) {
		
		// selectedColor is only written here in this file.
		selectedColor = color;
		
		// recupere le fond d'ecran
		RelativeLayout fond = (RelativeLayout) findViewById(R.id.fond);
		// Removing this box takes the swatch grid off screen along with its click listener.
		RelativeLayout nuancier = (RelativeLayout) findViewById(R.id.box_nuancier);
		
		// supprime le nuancier
		fond.removeView(nuancier);
		
		// remplace le fond par la suite
		fond.setBackgroundResource(R.drawable.bg_ecran);
		
		// recuperation du textfield
		RelativeLayout txtField = (RelativeLayout) findViewById(R.id.bg_consigne);
		
		// remplace le background du champ de texte
		txtField.setBackgroundResource(R.drawable.bg_conclusion_etape1);
		
		// recuperation de la consigne
		ImageView consigne = (ImageView) findViewById(R.id.consigne);
		
		// on change l'image dans la consigne
		consigne.setImageResource(R.drawable.txt_consigne_etape2_2);
		
		// ajoute le bouton de validation
		addValidButton();
		
		// ajoute le bouton retour
		addRedoButton();
		
		// ouvre le bitmap
		Options options = new BitmapFactory.Options();
    	// ARGB_8888 keeps 32 bits per pixel, so every pixel index in Validation.skinSet maps to
    	// one full colour value.
    	options.inPreferredConfig = Bitmap.Config.ARGB_8888;
    	options.inPreferQualityOverSpeed = true;
		
		// recupere le bitmap cree
		bm = BitmapFactory.decodeFile(MainActivity.DIR+"/photo.jpg", options);
		
		// recupere les dimensions de la photo prise
		int w = bm.getWidth();
        int h = bm.getHeight();
        
        // creation de la couleur de fond
		// recupere l'identifiant de la couleur
		String uri = "drawable/bouton_"+Integer.toHexString(color);
		// The drawable name comes from the colour in lowercase hex. For example, 0xFFC2AD92
		// becomes "bouton_ffc2ad92". A negative int gives all 8 digits, alpha included.
		// getIdentifier returns 0 when no drawable has that name.
		int imageResource = getResources().getIdentifier(uri, null, getPackageName());
		
	    // ouvre le bitmap de la couleur drawable
	    Bitmap pixels_fond = BitmapFactory.decodeResource(getResources(), imageResource);
	    
	    // redimensionne le bitmap aux dimension de la peau
	    pixels_fond = Bitmap.createScaledBitmap(pixels_fond, w, h, false);
	    
	    // creation du portrait teste
        bm = SkinChanger.buildPortrait(bm, pixels_fond, Validation.skinSet);
        // cree les parametres de mise en page, important!!!
        RelativeLayout.LayoutParams mLP = new RelativeLayout.LayoutParams(MeasureConverter.dp2px(this, 460), MeasureConverter.dp2px(this, 613));
        // The 460x613 dp placeholder sits centred horizontally, 20 dp below the top of the
        // background.
        mLP.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mLP.setMargins(0, MeasureConverter.dp2px(this, 20), 0, 0);
        //utilise une ImageView comme placeholder
        ImageView photo = new ImageView(this);
        photo.setImageBitmap(bm);
        photo.setLayoutParams(mLP);
        // CENTER_CROP fills the fixed placeholder and crops the overflow instead of letting the
        // image box scale.
        photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RelativeLayout fond_app = (RelativeLayout) findViewById(R.id.fond);
        fond_app.addView(photo);
        
		// libere le bitmap de la couleur du fond
        if (pixels_fond != null) pixels_fond.recycle();
	}
	
	private void addValidButton() {
		
		// cree les parametres de mise en page, important!!!
        RelativeLayout.LayoutParams mLP = new RelativeLayout.LayoutParams(MeasureConverter.dp2px(this, 225), MeasureConverter.dp2px(this, 335));
        mLP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mLP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // The negative bottom margin pushes the button 90 dp past the bottom edge of the
        // instruction box.
        mLP.setMargins(0, 0, MeasureConverter.dp2px(this, 100), MeasureConverter.dp2px(this, -90));
        
        // cree le bouton de validation
    	ImageButton bouton = new ImageButton(this);
    	bouton.setLayoutParams(mLP);
    	bouton.setBackgroundColor(Color.TRANSPARENT);
    	bouton.setImageResource(R.drawable.bouton_valider);
    	// Ids 3 and 4 set these buttons apart from id 2, which TextColor uses to detect its
    	// next-step button.
    	bouton.setId(3);
    	bouton.setScaleType(android.widget.ImageView.ScaleType.FIT_CENTER);
    	
    	// ajoute l'ecouteur
    	bouton.setOnClickListener(new OnClickListener() {		
    		@Override
    		public void onClick(View v) {
    			// bm stays shown under the next screen and is released in onDestroy
    			// charge l'activite suivante
    		    Intent intent = new Intent(getApplicationContext(), Conclusion.class);
    			// No flags are set, so this activity stays on the back stack under Conclusion.
    			startActivity(intent);
    		}
    	});
    	
    	// ajoute le bouton de validation
    	RelativeLayout txt = (RelativeLayout) findViewById(R.id.bg_consigne);
        txt.addView(bouton);
	}
	
	private void addRedoButton() {
		
		// cree les parametres de mise en page, important!!!
        RelativeLayout.LayoutParams mLP = new RelativeLayout.LayoutParams(MeasureConverter.dp2px(this, 225), MeasureConverter.dp2px(this, 335));
        mLP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mLP.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        // This mirrors the validate button: left side, 100 dp inset, same 225x335 dp size and same
        // -90 dp bottom margin.
        mLP.setMargins(MeasureConverter.dp2px(this, 100), 0, 0, MeasureConverter.dp2px(this, -90));
        
        // cree le bouton pour recommencer
    	ImageButton bouton = new ImageButton(this);
    	bouton.setLayoutParams(mLP);
    	bouton.setBackgroundColor(Color.TRANSPARENT);
    	bouton.setImageResource(R.drawable.bouton_redo);
    	bouton.setId(4);
    	bouton.setScaleType(android.widget.ImageView.ScaleType.FIT_CENTER);
    	
    	// ajoute l'ecouteur
    	bouton.setOnClickListener(new OnClickListener() {		
    		@Override
    		public void onClick(View v) {
    			// bm stays shown under the next screen and is released in onDestroy
    			// relance le choix de la couleur
    		    Intent intent = new Intent(getApplicationContext(), SplitFace.class);
    		    // midPoint is forwarded so the relaunched colour choice gets the same value it
    		    // received.
    		    intent.putExtra("midPoint", midPoint);
    			startActivity(intent);
    		}
    	});
    	
    	// ajoute le bouton pour recommencer
    	RelativeLayout txt = (RelativeLayout) findViewById(R.id.bg_consigne);
        txt.addView(bouton);
	}
	
	/**
	 * skinSet is static and shared across activities, so it is emptied before going back to the
	 * main screen.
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
