/*
 * Shows a circular rhythm view that the user edits with taps, a signature menu, a beat-unit menu
 * and bpm buttons, and plays the result through a Pd patch. onCreate first builds the circle, then
 * the score listener, Pd, the buttons and ads, and last the initial score, because the Pd setup
 * reads the circle's beat count. Every edit goes through the ChangeScoreListener, which recomputes
 * current_notes from the circle, turns them into a text score and writes it to internal storage,
 * sending the new pulse period to Pd when tempo or signature changes. Pd reports played positions
 * and end of playback back through a receiver that hops to the UI thread to move the pointer or
 * restart the loop. bpm, unit, tempo, metronomeView and current_notes are shared by all these
 * paths.
 */
package com.gardevel.bcomposer.metronome.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.gardevel.bcomposer.gui.Rhythm.MusicCircleController;
import com.gardevel.bcomposer.gui.Rhythm.listener.CircleListener;
import com.gardevel.bcomposer.gui.Rhythm.model.ArcView;
import com.gardevel.bcomposer.gui.Rhythm.view.CircleView;
import com.gardevel.bcomposer.gui.Types.NoteSound;
import com.gardevel.bcomposer.gui.Types.Signature;
import com.gardevel.bcomposer.gui.Types.TempoUnit;
import com.gardevel.bcomposer.metronome.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.puredata.android.io.AudioParameters;
import org.puredata.android.io.PdAudio;
import org.puredata.android.utils.PdUiDispatcher;
import org.puredata.core.PdBase;
import org.puredata.core.PdReceiver;
import org.puredata.core.utils.IoUtils;

public class MetronomeCircleActivity extends Activity {

	private Context							myContext;
	private TextView 						tempoText;
	private ImageButton 					tempoButton;
	private ImageButton						playButton;
	private ImageButton 					signatureButton;

	/**
	 * Chooses the dotted icons and the alternative unit list in menuUnitType; the 6/8, 9/8 and
	 * 12/8 signatures set it true and the others set it false.
	 */
	private boolean							hasPuntillo; //ToDO
	
	/**
	 * Note value each beat is split into; passed to selectAllNotes whenever the circle or the unit
	 * menu changes.
	 */
	private TempoUnit						tempo;
	private Signature						signature;

	protected boolean 						acento;
	/**
	 * True from a play press until stop, back, a signature change or a non-looping end; the
	 * endPlay callback reads it to decide whether to replay.
	 */
	private boolean 						isPlay;
	/**
	 * Together with isPlay, makes the endPlay callback start the score again instead of resetting
	 * the play button.
	 */
	private boolean 						isLoop;
	/**
	 * Gates the metronomeEnable message: Pd receives 1 only when this and isPlay are both true.
	 */
	private boolean 						hasMetronome;
	private MusicCircleController			controller;
	private CircleView						metronomeView;
	/**
	 * Beats per bar for the current signature (2, 3, 4, 6, 9 or 12); used in every period
	 * calculation and sent to Pd as "signature".
	 */
	private int 							unit;
	/**
	 * Kept inside MIN_TEMPO..MAX_TEMPO by the four tempo buttons.
	 */
	private int 							bpm;
	private ImageView						tempoIcon;
	private ImageButton						minusButton;
	private ImageButton						plusButton;
	private ChangeScoreListener				scoreListener;
	private LinearLayout					metronomeContainer;
    private ImageButton						soundButton;
    private ImageButton						bigMinusButton;
    private ImageButton						bigPlusButton;

    //Variable para el volumen
    private AudioManager 					audio;
    /**
     * Stream volume read once in onCreate; the seek bar starts at this value.
     */
    private short 							initialVolume;
    private short 							volume;
    private SeekBar 						volumenBar;
    
    /**
     * Latest result of getPlayNotasCircle; the integer Pd sends on "playedNote" is used as an
     * index into this list.
     */
    private ArrayList<ArcView>				current_notes;
	    
	private PdUiDispatcher 					dispatcher;

	private NoteSound 						currentSound;
	
	/**
	 * Copy of the view's finest-grid arcs, taken in playMetronome on the tablet path and used for
	 * pointer moves.
	 */
	private ArcView[] 						semifusas;
	
	private LinearLayout 					adsContainer;
	private AdView 							adView;
	private static final String 			PUBLISHER_ID = "YOUR_AD_UNIT_ID";
	
	private boolean isTablet;
	/**
	 * Lower bound for the Pd sample rate: a suggested 22050 becomes 44100, while 48000 is kept.
	 */
	static final	int 				MIN_SAMPLE_RATE	= 44100;
	/**
	 * The tempo buttons clamp bpm to this inclusive range, so it never leaves 20..400.
	 */
	protected static final int			MIN_TEMPO	    = 20;
	protected static final int			MAX_TEMPO		= 400;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		 getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		 myContext = this;
		 isPlay = false;
		 isLoop = true;
		 hasMetronome = false;
		 signature = Signature.FOUR_FOUR;
		 tempo = TempoUnit.NEGRA;
		 bpm = 120;
		 unit = 4;
		 isTablet = false;
		 
		//Inicio la interfaz para cambiar el compas y opciones de la figura
		signature = Signature.FOUR_FOUR;
		tempo = TempoUnit.NEGRA;
		bpm = 120;
		unit = 4;

		/**
		 * Views
		 */
		tempoText = (TextView) findViewById(R.id.tempoText);
		tempoIcon = (ImageView) findViewById(R.id.tempoIcon);
		playButton = (ImageButton) findViewById(R.id.playButton);
    	signatureButton = (ImageButton) findViewById(R.id.signatureButton);
    	tempoButton = (ImageButton) findViewById(R.id.tempoButton);
    	minusButton = (ImageButton) findViewById(R.id.minusButton);
    	bigMinusButton = (ImageButton) findViewById(R.id.bminusButton);
    	plusButton = (ImageButton) findViewById(R.id.plusButton);
    	bigPlusButton = (ImageButton) findViewById(R.id.bplusButton);
    	soundButton = (ImageButton) findViewById(R.id.soundButton);
    	volumenBar = (SeekBar) findViewById(R.id.volumenBar);
    	metronomeContainer = (LinearLayout) findViewById(R.id.metronomeContainer);
    	adsContainer = (LinearLayout) findViewById(R.id.adsContainer);
    	
    	controller = new MusicCircleController();
    	
    	
		//Configuracion del volumen
		audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		initialVolume = (short) audio.getStreamVolume(AudioManager.STREAM_MUSIC);
		volume = initialVolume;
		volumenBar.setMax(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
		volumenBar.setProgress(volume);
		volumenBar.setOnSeekBarChangeListener(volumeListener);
		if(volumenBar.getProgress() == 0)
			soundButton.setImageResource(R.drawable.no_sound);
		else
			soundButton.setImageResource(R.drawable.sound);
		
		// Must run before pdConfiguration, since loadNotesPatch divides by
		// metronomeView.negras.length.
		confiugreMetronomeView(signature, tempo);
		
		//Configuramos el listener del score
		scoreListenerConfiguration();
    				
		//Configuracion inicial del pd
		pdConfiguration();
		
		//Configuracion de los botones
		buttonConfiguration();
		
		//Ads
		adsConfiguration();
		// Writes the first score only after the circle and Pd exist, so the play button has a
		// score to load.
		current_notes = getPlayNotasCircle(metronomeView);
		String score = getScore(current_notes);

		createInternalScore(score);
	}

	/**
	 * Configuracion inicial del ritmo
	 */
	private void confiugreMetronomeView(Signature _signature, TempoUnit _tempo) {
		// Only the first call, with no view yet, resets the sound to TICK; later rebuilds keep the
		// sound the user picked.
		if(metronomeView == null)
		    currentSound = NoteSound.TICK;
		metronomeContainer.removeView(metronomeView);
		// Builds a new CircleView for the signature, so note selections and accents from the old
		// circle are not carried over.
		metronomeView = controller.circleConfiguration(myContext, _signature, "metronome", true);
		configureMetronomeView(metronomeView, tempo);
		metronomeView.measure(metronomeContainer.getMeasuredWidth(), metronomeContainer.getMeasuredHeight());
		// Selects every note of the circle at the given unit with the current sound, giving a
		// plain click on each subdivision.
		metronomeView.selectAllNotes(_tempo, currentSound, getCurrentSoundIcon(currentSound));
		// Each call replaces the old circle with a new CircleView at index 0 of the container.
		metronomeContainer.addView(metronomeView,0);
	}

	private void configureMetronomeView(final CircleView metronomeView, TempoUnit _tempo) {
		
		metronomeView.setCircleListener(new CircleListener() {

            // A tap toggles the accent, clears any triplet and applies the current sound; the
            // score listener then rebuilds the score, where an accent means amplitude 1 instead of
            // 0.3.
            public void onSelectNote(ArcView nota) {
                nota.toneSound = currentSound;
                nota.drawableIconID = getCurrentSoundIcon(currentSound);
                nota.tresillo = false;
                if (nota.acento)
                    nota.acento = false;
                else
                    nota.acento = true;
                metronomeView.updateNote(nota);
                metronomeView.postInvalidate();
                if (scoreListener != null)
                    scoreListener.onChangeScore();

            }

            public void onMoveNote(ArcView nota) {
            }

            public void onFligNote(ArcView nota) {
            }
        });
	}
	
	private int getCurrentSoundIcon(NoteSound sound){
		int iconId =0;

		return iconId;
	}
	public void setScoreListener(ChangeScoreListener callback)
	{
		scoreListener = callback;
	}

	/**
	 * Installs the listener that keeps Pd and score.txt in step with the view; it is installed
	 * again after every signature change.
	 */
	private void scoreListenerConfiguration() {
		this.setScoreListener(new ChangeScoreListener() {
			public void onChangeScore() {
				current_notes = getPlayNotasCircle(metronomeView);
				String score = getScore(current_notes);
				createInternalScore(score);
			}
			public void onChangeBPM() {
				// Pulse period in ms; unit/negras.length is integer division, so with unit 4 and 4
				// negras the factor is 1 and 120 bpm gives 60000/120 = 500 ms.
				float fM = (60000.0f/(bpm*(unit/metronomeView.negras.length)));
				PdBase.sendFloat("metronome", fM);

				current_notes = getPlayNotasCircle(metronomeView);
				String score = getScore(current_notes);
				createInternalScore(score);
			}
			public void onChangeSignature() {
			    // Sends the new beat count before the period so the patch has both values for the
			    // rebuilt circle.
			    PdBase.sendFloat("signature", unit);
			    float fM = (60000.0f/(bpm*(unit/metronomeView.negras.length)));
				PdBase.sendFloat("metronome", fM);
				current_notes = getPlayNotasCircle(metronomeView);
				String score = getScore(current_notes);
				createInternalScore(score);
			}
			public void onChangeMetronome() {
				// Enables the metronome click in Pd only while playing with the metronome option
				// on; otherwise it sends 0.
				if(hasMetronome && isPlay){
					PdBase.sendFloat("metronomeEnable", 1);
				}else
					PdBase.sendFloat("metronomeEnable", 0);
			}
		});	
	}
	
	public boolean isTablet(){
		// Masks the size bits of screenLayout; the result is true for large and xlarge screens.
		return ((myContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
				>= Configuration.SCREENLAYOUT_SIZE_LARGE);
	}
	
	/**
	 * PD
	 */
	private void intiPDConfiguration() throws IOException{
		// AudioParameters.init must run before suggestSampleRate can give a device rate.
		AudioParameters.init(this);
		int sampleRate = Math.max(MIN_SAMPLE_RATE, AudioParameters.suggestSampleRate());
	
		// Opens audio with no input channels, two output channels and 8 Pd ticks per buffer,
		// restarting audio if it was already open.
		PdAudio.initAudio(sampleRate, 0, 2, 8, true);
		dispatcher = new PdUiDispatcher();
		// This dispatcher is the receiver only until pdConfiguration installs its own PdReceiver
		// right after.
		PdBase.setReceiver(dispatcher);
	}
	
	private void loadNotesPatch() throws IOException{
		File dir = getFilesDir();
		// Unzips the raw metronome resource into the app files directory, overwriting existing
		// files, so metronome.pd is always the bundled patch.
		IoUtils.extractZipResource(getResources().openRawResource(R.raw.metronome), dir, true);
		File patchFile = new File(dir, "metronome.pd");
		PdBase.openPatch(patchFile.getAbsolutePath());
		// Asks the patch to load its note and rhythm sounds, then sends the starting period and
		// beat count computed from bpm and unit.
		PdBase.sendBang("loadNotes");
		PdBase.sendBang("loadRhythmSounds");

		float fM = (60000.0f/(bpm*(unit/metronomeView.negras.length)));
		PdBase.sendFloat("metronome", fM);
		PdBase.sendFloat("signature", unit);
	}

	private void pdConfiguration(){
		// An IOException here is only logged; the receiver and subscriptions below are still
		// installed even if the patch did not open.
		try {
			intiPDConfiguration();
			loadNotesPatch();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	    PdBase.setReceiver(new PdReceiver() {
			public void receiveBang(String source) {
			    Log.i("RECEIVER", "receiveBang = " + source);
			}
			public void receiveList(final String source, Object... args) {
				// Pd calls back on its audio thread, so this runs on the UI thread, which owns the
				// views, isPlay and current_notes. "endPlay" restarts the score when looping and
				// playing. Otherwise it clears the pointer and resets the play button state.
				runOnUiThread(new Runnable() {
					public void run() {
						// Only the "endPlay" source is handled; other lists are ignored.
						if(source.equals("endPlay")){
							if(isLoop && isPlay)
									playMetronome();
							else{
								metronomeView.pointer = null;
								playButton.setImageResource(R.drawable.play);
								isPlay = false;
							}
						}
					}
				});
			}			
			public void receiveFloat(final String source,final  float x) {
				runOnUiThread(new Runnable() {
					public void run() {
						// Pd sends positions as floats; the cast truncates them to a list index.
						int playedNotePos = (int)x;
						try {
							if (source.equals("playedNote")) {
								// Phone path: moves the pointer to the note at that index in
								// current_notes; an index out of range throws and is caught below.
								if(!isTablet)
									pointerNoteCircle(current_notes, playedNotePos);// ToDo revisar si es con esta lista
								else{
										// Tablet path: clears the pointer once the position
										// reaches a quarter of the list size, for example from
										// index 4 on with 16 notes.
										if(playedNotePos >= current_notes.size()/4){
											pointerSilenceCircle(semifusas, -1);
										}
								}
								
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
			}
			
			public void receiveMessage(String source, String symbol, Object... args) {
			    Log.i("RECEIVER", "receiveMessage");
			}
			public void receiveSymbol(String source, String symbol) {
			    Log.i("RECEIVER", "receiveSymbol");

			}
			public void print(String s) {   
			}
		});
	    // Subscribing is what routes these Pd send names to the receiver above.
	    PdBase.subscribe("playedNote");
	    PdBase.subscribe("playedCircle");
	    PdBase.subscribe("playedSilence");
	    PdBase.subscribe("endPlay");
	}
	
	/**
	 * Play a score.
	 */
	private void playMetronome(){
		// Re-enables the click before each start, since a loop restart also comes through here.
		if(hasMetronome && isPlay)
            PdBase.sendFloat("metronomeEnable", 1);
        // The load bang comes before the play bang, so the patch loads before it starts playing.
        PdBase.sendBang("loadScore");
		PdBase.sendBang("playScore");
		
		if(isTablet){
			// Takes the grid arcs from the current view, then points at the last arc and finally
			// at arc 0, leaving the pointer on the first subdivision.
			semifusas = metronomeView.semifusas;
			// pinto el pointer del tick
			pointerSilenceCircle(semifusas, semifusas.length - 1);
			pointerSilenceCircle(semifusas, 0);

		}

	}
	
	/**
	 * Stop
	 */
	private void stopPlay(){
		// Only rewinds the Pd score; callers are the ones that update isPlay and the play icon.
		PdBase.sendBang("rewindScore");
	}
	
	/**
	 * Play y Stop button controller
	 */
	private void buttonConfiguration() {
	    
	  //Mute o no
      soundButton.setOnClickListener( new View.OnClickListener(){
          public void onClick(View v){
              if(volumenBar.getProgress() != 0){
                  soundButton.setImageResource(R.drawable.no_sound);
                  volumenBar.setProgress(0);
              }else{
                  soundButton.setImageResource(R.drawable.sound);
                  volumenBar.setProgress(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)/2);
              }
          }
      });

		// Toggles playback; the icon and isPlay are set before Pd is told, so a Pd callback
		// arriving later sees the new state.
		playButton.setOnClickListener(new View.OnClickListener() {	
			public void onClick(View v) {
				if(isPlay){
					isPlay = false;
					playButton.setImageResource(R.drawable.play);
					stopPlay();
				}else{
					isPlay = true;
					playButton.setImageResource(R.drawable.stop_red);
					playMetronome();
					
				}
			}
		});
		
		tempoButton.setOnClickListener(new View.OnClickListener() {	
			public void onClick(View v) {
				//Menu to select a time unit.
				menuUnitType();
			}
		});
		
		signatureButton.setOnClickListener(new View.OnClickListener() {	
			public void onClick(View v) {
				//Menu to select a signature.
				menuSignatureType();
			}
		});
		
        minusButton.setOnClickListener(new View.OnClickListener() {	
			public void onClick(View v) {
				// Clamps at the floor: at 21 bpm, 21 - 1 = 20 is not above 20, so bpm becomes
				// MIN_TEMPO, 20.
				if( bpm - 1 > MIN_TEMPO){	
					bpm -= 1;
					tempoText.setText(String.format("%s bpm", bpm));
				}else{
					bpm = MIN_TEMPO;
					tempoText.setText(String.format("%s bpm", bpm));
	
				}
                // Every tempo press resends the period to Pd and rebuilds the score with the new
                // note lengths.
                if(scoreListener != null)
                    scoreListener.onChangeBPM();
			}
		});
        
        
        bigMinusButton.setOnClickListener(new View.OnClickListener() {  
            public void onClick(View v) {
                // At 25 bpm, 25 - 10 = 15 is not above 20, so bpm is set to 20 instead of going
                // below the range.
                if( bpm - 10 > MIN_TEMPO){ 
                    bpm -= 10;
                    tempoText.setText(String.format("%s bpm", bpm));
                }else{
                    bpm = MIN_TEMPO;
                    tempoText.setText(String.format("%s bpm", bpm));

                }
                if(scoreListener != null)
                    scoreListener.onChangeBPM();
            }
        });
		
        plusButton.setOnClickListener(new View.OnClickListener() {	
			public void onClick(View v) {
				// At 399 bpm, 399 + 1 = 400 is not below 400, so bpm becomes MAX_TEMPO, 400.
				if(bpm + 1 < MAX_TEMPO){
					bpm += 1;
					tempoText.setText(String.format("%s bpm", bpm));
				}else{
					bpm = MAX_TEMPO;
					tempoText.setText(String.format("%s bpm", bpm));
				}
                if(scoreListener != null)
                    scoreListener.onChangeBPM();
			}
		});
        
        bigPlusButton.setOnClickListener(new View.OnClickListener() {   
            public void onClick(View v) {
                // At 395 bpm, 395 + 10 = 405, so bpm is clamped to 400.
                if(bpm + 10 < MAX_TEMPO){
                    bpm += 10;
                    tempoText.setText(String.format("%s bpm", bpm));
                }else{
                    bpm = MAX_TEMPO;
                    tempoText.setText(String.format("%s bpm", bpm));
                }
                if(scoreListener != null)
                    scoreListener.onChangeBPM();
            }
        });

	}
	
	/**
	 * Turns the play list into score lines: each line starts with the previous entry's length in
	 * ms, so every event waits for the one before it, and the first waits 0. A final "end" line
	 * follows after the last length.
	 */
	public String getScore(ArrayList<ArcView> notes){
		// Forces the first entry to TOCK so the downbeat sounds different; this changes the
		// ArcView itself, and an empty list throws IndexOutOfBoundsException here.
		notes.get(0).toneSound = NoteSound.TOCK;

		String score = "";
		int lastTime = 0;
		int lastNote = 0;
		int pos = 0;
		int starTresilloTime = 0;
		boolean tresillo = false;
		for(ArcView note : notes){
		    tresillo = false;
		    
		    // Unaccented notes play at amplitude 0.3 and accented ones at 1.
		    float amp = 0.3f;
            if(note.acento)
                amp = 1;
            
			int valueNote = getNoteToneValue(note.toneSound);
			if(valueNote == 0){ // Es un silencio
				// Rests write their order value instead of a sound, and pos still advances so
				// indices match current_notes.
				score += String.format("%s silencio %s %s ;\n", lastTime, lastNote, note.order);
				lastTime = (int)getTime(note);
			}
			else{
				int lenght = (int)getTime(note);
            	// A triplet writes three lines, each a third of the note length: a 500 ms note
            	// becomes three 166 ms hits, with integer division dropping the remainder.
            	if(note.tresillo){
            		int lenghtTresillo = lenght/3;
            		score += String.format("%s nota %s %s %s %s %s;\n", lastTime, lastNote, pos, valueNote, amp, lenghtTresillo);
            		score += String.format("%s nota %s %s %s %s %s;\n", lenghtTresillo, lastNote, pos, valueNote, amp, lenghtTresillo);
            		score += String.format("%s nota %s %s %s %s %s;\n", lenghtTresillo, lastNote, pos, valueNote, amp, lenghtTresillo);
            		tresillo = true;
            		starTresilloTime = lenghtTresillo;
            		lastTime = lenghtTresillo;
            	}else{
            		score += String.format("%s nota %s %s %s %s %s;\n", lastTime, lastNote, pos, valueNote, amp, lenght);
    				lastTime = (int)getTime(note);
            	}
			}
			++pos;
		}
		// If the last entry was a triplet, the end line waits only one third-length after its last
		// hit.
		if(tresillo)
			score += String.format("%s end %s ;\n", starTresilloTime, 0);//termina el tresillo
		else
			score += String.format("%s end %s ;\n", lastTime, 0);

		Log.i("SCORE", score);
		return score;
	}
	
	public double getTime(ArcView note) {
        // Ms per pulse times beats per bar gives the bar length, and timeSoundFraction is the
        // note's share of it: at 4/4 and 120 bpm a fraction of 0.25 gives 500 * 4 * 0.25 = 500 ms.
        double time = 60000.0 / (bpm * (unit/metronomeView.negras.length )); // ms por pulso
        return (time * unit * note.timeSoundFraction);
	}
	
	private int getNoteToneValue(NoteSound sound){
		// Maps sounds to patch numbers REST 0, TICK 1, TOCK 2, BELL 3, CLAP 4 and TOMBOURINE 5;
		// any other constant stays 0 and is written as a rest.
		int value = 0;
		switch (sound) {
		case REST:
			value = 0;
			break;
		case TICK:
			value = 1;
			break;
		case TOCK:
			value = 2;
			break;
		case BELL:
			value = 3;
			break;
		case CLAP:
			value = 4;
			break;
		case TOMBOURINE:
			value = 5;
			break;
		}
		return value;
	}
	
	
	private void createInternalScore(String content){
		String filename = "score.txt";
		
		boolean exist = new File(filename).exists();
        if(!exist){
			FileOutputStream fos = null;
			try {
				// openFileOutput in MODE_PRIVATE replaces any previous contents of score.txt in
				// the app's files directory.
				fos = myContext.openFileOutput(filename, Context.MODE_PRIVATE);
				fos.write(content.getBytes());
				fos.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Menu
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
	    inflater.inflate(R.menu.menu_metronome, menu);
	    return true;
	}
	
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
	/* Handle item selection */
    switch (item.getItemId()) {
        case R.id.itemTempoUnit: //Menu to select a time unit.
        	menuUnitType();
        	return true;
        case R.id.itemSignature: //Menu to select a signature.
        	menuSignatureType();
        	return true;
        case R.id.itemTour: //Opens the tour.
        	openTour();
        	return true;
        case R.id.itemRate:
        	rateApplication();
        	return true;
        default:
            return super.onOptionsItemSelected(item);
    }
  }
  
  private void rateApplication(){
	  Intent intent = new Intent(Intent.ACTION_VIEW);
      intent.setData(Uri.parse("market://details?id=com.gardevel.bcomposer.metronome"));
      startActivity(intent);
  }
  
  private void openTour(){
  	Intent tourIntent = new Intent();
  	tourIntent.setClass(myContext, NavigationTourActivity.class);
  	myContext.startActivity(tourIntent);
  }

  /**
   * Permite configurar la publicidad de Admob
   */
  private void adsConfiguration(){
		// Create the adView
		adView = new AdView(myContext);
		adView.setAdUnitId(PUBLISHER_ID);
		adView.setAdSize(AdSize.SMART_BANNER);
		adsContainer.addView(adView);
		
		// Initiate a generic request
		AdRequest adRequest = new AdRequest.Builder().build();
		// Load the adView with the ad request.
		adView.loadAd(adRequest);
  }
  
	/**
	 * Submenu for unit selection
	 */
	private void menuUnitType(){
		
		AlertDialog.Builder unitMenu = new AlertDialog.Builder(this);
		unitMenu.setTitle(R.string.menu_compas_unit_title);
		
        // Both arrays are handled by the same listener, which acts on positions 0 to 4.
        if(hasPuntillo)
        	unitMenu.setItems(R.array.especial_compas_unit, configureDialogListener());
        else
        	unitMenu.setItems(R.array.compas_unit, configureDialogListener());			
			
        unitMenu.show();
	}
	
	/**
	 * Permite configurar la acción de cada elemento del dialogo
	 */
	private DialogInterface.OnClickListener configureDialogListener(){
		
		DialogInterface.OnClickListener opListener = new DialogInterface.OnClickListener() {
			
			public void onClick(DialogInterface dialog, int which) {

				// Each case rewinds, sets the unit, reselects every note and rebuilds the score;
				// isPlay is left as it was, so playback restarts at once with the new subdivision.
				switch (which) {
				case 0:
					stopPlay();
					tempo = TempoUnit.NEGRA;
					metronomeView.selectAllNotes(tempo, currentSound, getCurrentSoundIcon(currentSound));	
					// Under a compound signature the quarter choice shows dotted-quarter icons.
					if(hasPuntillo){
						tempoIcon.setImageResource(R.drawable.negra_puntillo); 
						tempoButton.setImageResource(R.drawable.negra_puntillo_unit);
					}
					else{
						tempoIcon.setImageResource(R.drawable.negra);
						tempoButton.setImageResource(R.drawable.negra_unit);
					}
					if(scoreListener != null)
						scoreListener.onChangeScore();
					if(isPlay)
						playMetronome();
					break;
				case 1:
					stopPlay();
					tempo = TempoUnit.CORCHEA;
					metronomeView.selectAllNotes(tempo, currentSound, getCurrentSoundIcon(currentSound));	
					tempoIcon.setImageResource(R.drawable.negra_corchea);
					tempoButton.setImageResource(R.drawable.corchea_unit);
					if(scoreListener != null)
						scoreListener.onChangeScore();
					if(isPlay)
						playMetronome();
					break;
				case 2:
					stopPlay();
					tempo = TempoUnit.SEMICORCHEA;
					metronomeView.selectAllNotes(tempo, currentSound, getCurrentSoundIcon(currentSound));	
					tempoIcon.setImageResource(R.drawable.negra_semicorchea);
					tempoButton.setImageResource(R.drawable.semicorchea_unit);
					if(scoreListener != null)
						scoreListener.onChangeScore();
					if(isPlay)
						playMetronome();
					break;
				case 3:
					stopPlay();
					tempo = TempoUnit.FUSA;
					metronomeView.selectAllNotes(tempo, currentSound, getCurrentSoundIcon(currentSound));	
					tempoIcon.setImageResource(R.drawable.negra_fusa);
					tempoButton.setImageResource(R.drawable.fusa_unit);
					if(scoreListener != null)
						scoreListener.onChangeScore();
					if(isPlay)
						playMetronome();
					break;
				case 4:
					stopPlay();
					tempo = TempoUnit.SEMIFUSA;
					metronomeView.selectAllNotes(tempo, currentSound, getCurrentSoundIcon(currentSound));	
					tempoIcon.setImageResource(R.drawable.negra_semifusa);
					tempoButton.setImageResource(R.drawable.semifusa_unit);
					if(scoreListener != null)
						scoreListener.onChangeScore();
					if(isPlay)
						playMetronome();
					break;
				}
				metronomeView.postInvalidate();	
			}
		};
		return opListener;
	}
	
	/**
	 * Submenu for signature selection
	 */
	private void menuSignatureType(){
			
				
		new AlertDialog.Builder(this)
	    .setTitle(R.string.menu_compas_title)
        .setItems(R.array.compas_types, new DialogInterface.OnClickListener() {
			
			public void onClick(DialogInterface dialog, int which) {
				// Playback is stopped and isPlay cleared first, because the circle is about to be
				// replaced.
				if(isPlay){
					isPlay = false;
					playButton.setImageResource(R.drawable.play);
					stopPlay();
				}
				switch (which) {
				case 0:
					signature = Signature.TWO_FOUR;
					tempo = TempoUnit.NEGRA;
					hasPuntillo = false; 
					unit = 2;
					// Rebuilds the circle for the new signature and re-registers the score
					// listener before onChangeSignature sends unit and period to Pd.
					confiugreMetronomeView(signature, tempo);
					scoreListenerConfiguration();
					tempoIcon.setImageResource(R.drawable.negra);
					tempoButton.setImageResource(R.drawable.negra_unit);
					signatureButton.setImageResource(R.drawable.compas_two_four);
					break;
				case 1:
					signature = Signature.THREE_FOUR;
					tempo = TempoUnit.NEGRA;
					hasPuntillo = false; 
					unit = 3;
					confiugreMetronomeView(signature, tempo);
					scoreListenerConfiguration();
					tempoIcon.setImageResource(R.drawable.negra);
					tempoButton.setImageResource(R.drawable.negra_unit);
					signatureButton.setImageResource(R.drawable.compas_three_four);
					break;
				case 2:
					signature = Signature.FOUR_FOUR;
					tempo = TempoUnit.NEGRA;
					hasPuntillo = false; 
					unit = 4;
					confiugreMetronomeView(signature, tempo);
					scoreListenerConfiguration();
					tempoIcon.setImageResource(R.drawable.negra);
					tempoButton.setImageResource(R.drawable.negra_unit);
					signatureButton.setImageResource(R.drawable.compas_four_four);
					break;
				case 3:
					signature = Signature.SIX_EIGTH;
					tempo = TempoUnit.NEGRA;
					hasPuntillo = true;
					unit = 6;
					confiugreMetronomeView(signature, tempo);
					scoreListenerConfiguration();
					tempoIcon.setImageResource(R.drawable.negra_puntillo);
					tempoButton.setImageResource(R.drawable.negra_puntillo_unit);
					signatureButton.setImageResource(R.drawable.compas_six_eight);
					break;
				case 4:
					signature = Signature.NINE_EIGTH;
					tempo = TempoUnit.NEGRA;
					hasPuntillo = true;
					unit = 9;
					confiugreMetronomeView(signature, tempo);
					scoreListenerConfiguration();
					tempoIcon.setImageResource(R.drawable.negra_puntillo);
					tempoButton.setImageResource(R.drawable.negra_puntillo_unit);
					signatureButton.setImageResource(R.drawable.compas_nine_eight);
					break;
				case 5:
					signature = Signature.TWELVE_EIGTH;
					tempo = TempoUnit.NEGRA;
					hasPuntillo = true;
					unit = 12;
					confiugreMetronomeView(signature, tempo);
					scoreListenerConfiguration();
					tempoIcon.setImageResource(R.drawable.negra_puntillo);
					tempoButton.setImageResource(R.drawable.negra_puntillo_unit);
					signatureButton.setImageResource(R.drawable.compas_tweelve_eight);
					break;
				}
				// Runs once after every branch, sending the new beat count and period and writing
				// the new score.
				if(scoreListener != null)
					scoreListener.onChangeSignature();
			}
		}).show();
	}
	
	/**
	 * @return La lista de isSelect = true o false notas para hacer play
	 */
	private ArrayList<ArcView> getPlayNotasCircle(CircleView rhythmView) {
		// Walks the finest-grid arcs in order and, for each one, takes the first selected note
		// whose span, measured from its start angle plus 90 for |sweepAngle| degrees, covers the
		// grid arc's start. Grid arcs with no covering note become REST entries. A quarter note
		// over four grid arcs is matched four times but added once, so the list alternates notes
		// and rests in circle order.
		ArrayList<ArcView> notas = rhythmView.selectNotas;
		ArrayList<ArcView> playNotas = new ArrayList<ArcView>();

		ArcView[] allNotas = rhythmView.semifusas;

		for (ArcView silencio : allNotas) {
			boolean isNota = false;
			ArcView nota = new ArcView();
			for (ArcView g : notas) {
				// Para la nota chequeo si hay alguna que coincida con el silencio o parte de ella
				float startSilencio = (silencio.startAngle+90);
				float startNota = g.startAngle+90;
				float endNota = (startNota+ Math.abs(g.sweepAngle));
				if (startNota <= startSilencio && endNota > startSilencio) {
					nota = g;
					// Marks matching notes as selected and the uncovered grid arcs as unselected;
					// these flags change the view's own ArcView objects.
					nota.isSelect = true;
					isNota = true;
					break;
				}
			}
			if (!isNota) { // es un silencio con tiempo de duración
				silencio.toneSound = NoteSound.REST;
				nota = silencio;
				nota.isSelect = false;
			}
			
			// The contains check skips a note that an earlier grid arc already added.
			if(!playNotas.contains(nota))
				playNotas.add(nota);
		}
		
		return playNotas;
	}
	
	/**
	 * Muevo el pointer sobre las notas
	 */
	
	public void pointerSilenceCircle(ArcView[] semifusas, int pos) {
		// -1 clears the pointer; any other value must be a valid index into the array.
		if(pos == -1)
			metronomeView.pointer = null;
		else{
			metronomeView.pointer = semifusas[pos];
		}
		metronomeView.postInvalidate();
	}
	
	public void pointerNoteCircle(ArrayList<ArcView> notes, int pos) {
		// get throws IndexOutOfBoundsException for a position outside the list; the Pd callback
		// catches it.
		metronomeView.pointer = notes.get(pos);
		metronomeView.postInvalidate();
	}
	
	@Override
	public void onBackPressed() {
		// Rewinds a running score before the activity finishes.
		if(isPlay){ 
			isPlay = false;
			playButton.setImageResource(R.drawable.play);
			stopPlay();
		}
		this.finish();
	}	
	
	@Override
	protected void onStart() {
	    super.onStart();
	    // Pd audio runs only between onStart and onStop, so it is silent whenever the activity is
	    // not visible.
	    PdAudio.startAudio(this);

	}

	@Override
	protected void onStop() {
	    PdAudio.stopAudio();
	    super.onStop();
	}

	@Override
	protected void onDestroy() {
	    // Releases the ad view and then Pd audio and the Pd core; no Pd call can be made after
	    // cleanup.
	    adView.destroy();
		cleanup();
	    super.onDestroy();
	}
	
	private void cleanup() {
	    PdAudio.release();
	    PdBase.release();    
	}
	
	 /**
     * Listen seek bar changed
     */
    private SeekBar.OnSeekBarChangeListener volumeListener = new SeekBar.OnSeekBarChangeListener() {
        
        public void onProgressChanged(SeekBar seekBar, int progress,
                boolean fromUser) {
            // Fires for user drags and for setProgress calls from the mute button, so every bar
            // change is written to the music stream without a sound or vibration.
            volume = (short) progress;
            audio.setStreamVolume(AudioManager.STREAM_MUSIC, progress,AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
           
        }
        
        public void onStartTrackingTouch(SeekBar seekBar) {
        }
        
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Updates the mute icon only when a drag ends.
            if(seekBar.getProgress() == 0){
                soundButton.setImageResource(R.drawable.no_sound);
                volumenBar.setProgress(0);
            }
            else
                soundButton.setImageResource(R.drawable.sound);
        }
    };

}
