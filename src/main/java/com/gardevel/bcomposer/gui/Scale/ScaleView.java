/*
 * Builds a two-row scale picker: it inflates a layout holding 13 major and 13 minor note images, 8
 * rule images per row and two key images, then fills them from a ScaleConfiguration that
 * ScalesViewHelper produces for one key. The key comes from a fixed 15-entry list walked by an
 * index, starting at C, and changing it rebuilds both rows' icons, note listeners and rule chords.
 * Touching a note image hands its ScaleNote to the registered ScaleNoteListener, touching a key
 * image feeds a gesture detector, and touching a rule image calls playRuleNote. Highlighting of
 * notes is driven from outside through selectNoteState.
 */
package com.gardevel.bcomposer.gui.Scale;

import android.content.Context;
import android.support.v4.view.GestureDetectorCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.gardevel.bcomposer.circleGUI.R;
import com.gardevel.bcomposer.gui.Scale.listener.KeyScaleGestureListener;
import com.gardevel.bcomposer.gui.Scale.listener.ScaleNoteListener;
import com.gardevel.bcomposer.gui.Scale.model.RuleNote;
import com.gardevel.bcomposer.gui.Scale.model.ScaleConfiguration;
import com.gardevel.bcomposer.gui.Scale.model.ScaleNote;
import com.gardevel.bcomposer.gui.Types.Grade;
import com.gardevel.bcomposer.gui.Types.NoteSound;
import com.gardevel.bcomposer.gui.Types.ScaleTone;

public class ScaleView extends LinearLayout {

    private ImageView[] majorScaleNotes;
    private ImageView[] minorScaleNotes;
    private ImageView[] majorRuleNotes;
    private ImageView[] minorRuleNotes;
    /**
     * Chords of the current major row, rebuilt on every configuration; entry i belongs to
     * majorRuleNotes[i].
     */
    RuleNote[] majorRule;
    RuleNote[] minorRule;
    private ImageView majorKeyNote;
    private ImageView minorKeyNote;
    private ScaleConfiguration currentConfiguration;
    /**
     * Keys the view can step through; filled by confNavigation.
     */
    private NoteSound[] navigation;
    /**
     * Position in navigation of the key shown; the move methods wrap it to stay within 0 to 14.
     */
    private int indexNavigation;
    private ScaleNoteListener scaleNotelistener;
    private ScalesViewHelper scaleHelper;
    private View content;
    private Context myContext;
    private GestureDetectorCompat keyScaleDetector;

    public ScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        myContext = context;

        // Inflated with no parent and attached by addView below, so the findViewById calls in the
        // conf methods search this view's subtree and can only find the images once addView has
        // run.
        content = LayoutInflater.from(myContext).inflate(R.layout.scales_view, null);
        scaleHelper = new ScalesViewHelper();

        majorKeyNote= (ImageView)content.findViewById(R.id.majorScaleKey);
        minorKeyNote= (ImageView) content.findViewById(R.id.minorScaleKey);
        // One detector serves both key images, so a gesture on either reaches the same
        // KeyScaleGestureListener, which is given this view.
        keyScaleDetector= new GestureDetectorCompat(myContext,new KeyScaleGestureListener(this));
        this.addView(content);
        // The image arrays must exist before majorScaleConfiguration and minorScaleConfiguration
        // run, because both index them in their loops.
        confMajor();
        confMinor();
        confMajorRule();
        confMinorRule();
        confNavigation();
        currentConfiguration=new ScaleConfiguration();
        // C here matches indexNavigation 7 set by confNavigation, so the first key shown and the
        // index agree.
        currentConfiguration=scaleHelper.getScaleConfiguration(NoteSound.C,true,majorKeyNote,minorKeyNote);
        majorScaleConfiguration();
        minorScaleConfiguration();
        buttonConfiguration();
    }

    public void confMajor() {
        // Thirteen slots; majorScaleConfiguration reads major scale entries 0 to 12 by these same
        // indices.
        majorScaleNotes = new ImageView[13];
        majorScaleNotes[0] = (ImageView) findViewById(R.id.major1);
        majorScaleNotes[1] = (ImageView) findViewById(R.id.major2);
        majorScaleNotes[2] = (ImageView) findViewById(R.id.major3);
        majorScaleNotes[3] = (ImageView) findViewById(R.id.major4);
        majorScaleNotes[4] = (ImageView) findViewById(R.id.major5);
        majorScaleNotes[5] = (ImageView) findViewById(R.id.major6);
        majorScaleNotes[6] = (ImageView) findViewById(R.id.major7);
        majorScaleNotes[7] = (ImageView) findViewById(R.id.major8);
        majorScaleNotes[8] = (ImageView) findViewById(R.id.major9);
        majorScaleNotes[9] = (ImageView) findViewById(R.id.major10);
        majorScaleNotes[10] = (ImageView) findViewById(R.id.major11);
        majorScaleNotes[11] = (ImageView) findViewById(R.id.major12);
        majorScaleNotes[12] = (ImageView) findViewById(R.id.major13);
    }

    public void confMinor() {
        minorScaleNotes = new ImageView[13];
        minorScaleNotes[0] = (ImageView) findViewById(R.id.minor1);
        minorScaleNotes[1] = (ImageView) findViewById(R.id.minor2);
        minorScaleNotes[2] = (ImageView) findViewById(R.id.minor3);
        minorScaleNotes[3] = (ImageView) findViewById(R.id.minor4);
        minorScaleNotes[4] = (ImageView) findViewById(R.id.minor5);
        minorScaleNotes[5] = (ImageView) findViewById(R.id.minor6);
        minorScaleNotes[6] = (ImageView) findViewById(R.id.minor7);
        minorScaleNotes[7] = (ImageView) findViewById(R.id.minor8);
        minorScaleNotes[8] = (ImageView) findViewById(R.id.minor9);
        minorScaleNotes[9] = (ImageView) findViewById(R.id.minor10);
        minorScaleNotes[10] = (ImageView) findViewById(R.id.minor11);
        minorScaleNotes[11] = (ImageView) findViewById(R.id.minor12);
        minorScaleNotes[12] = (ImageView) findViewById(R.id.minor13);
    }

    public void confMajorRule() {
        // Eight rule images, one per grade from ONE to EIGTH, paired by index with majorRule.
        majorRuleNotes = new ImageView[8];
        majorRuleNotes[0] = (ImageView) findViewById(R.id.majorRuleGrade1);
        majorRuleNotes[1] = (ImageView) findViewById(R.id.majorRuleGrade2);
        majorRuleNotes[2] = (ImageView) findViewById(R.id.majorRuleGrade3);
        majorRuleNotes[3] = (ImageView) findViewById(R.id.majorRuleGrade4);
        majorRuleNotes[4] = (ImageView) findViewById(R.id.majorRuleGrade5);
        majorRuleNotes[5] = (ImageView) findViewById(R.id.majorRuleGrade6);
        majorRuleNotes[6] = (ImageView) findViewById(R.id.majorRuleGrade7);
        majorRuleNotes[7] = (ImageView) findViewById(R.id.majorRuleGrade8);
    }

    public void confMinorRule() {
        minorRuleNotes = new ImageView[8];
        minorRuleNotes[0] = (ImageView) findViewById(R.id.minorRuleGrade1);
        minorRuleNotes[1] = (ImageView) findViewById(R.id.minorRuleGrade2);
        minorRuleNotes[2] = (ImageView) findViewById(R.id.minorRuleGrade3);
        minorRuleNotes[3] = (ImageView) findViewById(R.id.minorRuleGrade4);
        minorRuleNotes[4] = (ImageView) findViewById(R.id.minorRuleGrade5);
        minorRuleNotes[5] = (ImageView) findViewById(R.id.minorRuleGrade6);
        minorRuleNotes[6] = (ImageView) findViewById(R.id.minorRuleGrade7);
        minorRuleNotes[7] = (ImageView) findViewById(R.id.minorRuleGrade8);
    }

    private void confNavigation() {
        // Keys ordered by fifths from Cb to Cs, 15 in all; index 7 is C, the starting key.
        navigation = new NoteSound[]{NoteSound.Cb,NoteSound.Gb, NoteSound.Db, NoteSound.Ab, NoteSound.Eb, NoteSound.Bb, NoteSound.F, NoteSound.C, NoteSound.G, NoteSound.D, NoteSound.A, NoteSound.E, NoteSound.B,NoteSound.Fs,NoteSound.Cs};
        indexNavigation = 7;
    }

    /**
     * Re-reads the major scale from currentConfiguration, stamps each ScaleNote with its slot
     * index and major=true so listeners and selectNoteState can locate it, sets its icon and
     * replaces the image's touch listener; the scale needs at least 13 entries. It then rebuilds
     * the major rule chords from the same array.
     */
    public void majorScaleConfiguration() {
        ScaleNote[] majorScale = currentConfiguration.getMajorScale();
        for (int i = 0; i < majorScaleNotes.length; i++) {
            final ImageView majorImageView = majorScaleNotes[i];
            final ScaleNote majorScaleNote = majorScale[i];
            majorScaleNote.order = i;
            majorScaleNote.major =true;
            majorImageView.setImageResource(scaleHelper.getResNoteIcon(majorScaleNote));
            // Fires the note listener for every touch event the image receives, not only
            // ACTION_DOWN, and returns false so the event is not consumed here.
            majorImageView.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if(scaleNotelistener !=null) {
                        scaleNotelistener.onScaleNoteSelected(majorScaleNote);
                    }
                    return false;
                }
            });
        }
        majorRuleConfiguration(majorScale);
    }

    /**
     * Mirror of majorScaleConfiguration for the minor row with major=false, so order plus that
     * flag tells which of the 26 note images a ScaleNote came from.
     */
    public void minorScaleConfiguration() {
        ScaleNote[] minorScale = currentConfiguration.getMinorScale();
        for (int i = 0; i < minorScaleNotes.length; i++) {
            final ImageView minorImageView = minorScaleNotes[i];
            final ScaleNote minorScaleNote = minorScale[i];
            minorScaleNote.order = i;
            minorScaleNote.major =false;
            minorImageView.setImageResource(scaleHelper.getResNoteIcon(minorScale[i]));
            minorImageView.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if(scaleNotelistener !=null) {
                        scaleNotelistener.onScaleNoteSelected(minorScaleNote);
                    }
                    return false;
                }
            });
        }
        minorRuleConfiguration(minorScale);
    }

    /**
     * Both key images forward raw touch events to the shared detector and report its result as
     * whether the event was consumed.
     */
    private void buttonConfiguration(){
        majorKeyNote.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return keyScaleDetector.onTouchEvent(event);
            }
        });

        minorKeyNote.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return keyScaleDetector.onTouchEvent(event);
            }
        });
    }

    /**
     * Builds eight chords from scale entries 0, 2, 4, 5, 7, 9, 11 and 12, steps of 2, 2, 1, 2, 2,
     * 2, 1 between picks, with qualities major, minor, minor, major, major, minor, diminished,
     * major for grades ONE to EIGTH.
     */
    public void majorRuleConfiguration(ScaleNote[] majorScale) {
        majorRule = new RuleNote[8];
        majorRule[0] = new RuleNote(ScaleTone.MAJOR, majorScale[0].getSoundNote(), Grade.ONE);
        majorRule[1] = new RuleNote(ScaleTone.MINOR,majorScale[2].getSoundNote() , Grade.TWO);
        majorRule[2] = new RuleNote(ScaleTone.MINOR,majorScale[4].getSoundNote(), Grade.THREE);
        majorRule[3] = new RuleNote(ScaleTone.MAJOR,majorScale[5].getSoundNote(), Grade.FOUR);
        majorRule[4] = new RuleNote(ScaleTone.MAJOR, majorScale[7].getSoundNote(), Grade.FIVE);
        majorRule[5] = new RuleNote(ScaleTone.MINOR,majorScale[9].getSoundNote(), Grade.SIX);
        majorRule[6] = new RuleNote(ScaleTone.DIMINISHED,majorScale[11].getSoundNote(), Grade.SEVEN);
        majorRule[7] = new RuleNote(ScaleTone.MAJOR, majorScale[12].getSoundNote(), Grade.EIGTH);
        // Each rule image reacts only to ACTION_DOWN and passes its own image and chord to
        // playRuleNote; the listener is replaced on each rebuild so it always holds the chord of
        // the current key.
        for (int i = 0; i < majorRuleNotes.length; i++) {
            final RuleNote note = majorRule[i];
            final ImageView majorRuleImageView = majorRuleNotes[i];
            majorRuleImageView.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int action = event.getAction();
                    switch (action) {
                        case MotionEvent.ACTION_DOWN:
                            playRuleNote(majorRuleImageView, note);
                            break;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Same as majorRuleConfiguration but picks entries 0, 2, 3, 5, 7, 8, 10 and 12, steps 2, 1, 2,
     * 2, 1, 2, 2, with qualities minor, diminished, major, minor, minor, major, major, minor.
     */
    public void minorRuleConfiguration(ScaleNote[] minorScale) {
        minorRule = new RuleNote[8];
        minorRule[0] = new RuleNote(ScaleTone.MINOR, minorScale[0].getSoundNote(), Grade.ONE);
        minorRule[1] = new RuleNote(ScaleTone.DIMINISHED,minorScale[2].getSoundNote() , Grade.TWO);
        minorRule[2] = new RuleNote(ScaleTone.MAJOR,minorScale[3].getSoundNote(), Grade.THREE);
        minorRule[3] = new RuleNote(ScaleTone.MINOR,minorScale[5].getSoundNote(), Grade.FOUR);
        minorRule[4] = new RuleNote(ScaleTone.MINOR, minorScale[7].getSoundNote(), Grade.FIVE);
        minorRule[5] = new RuleNote(ScaleTone.MAJOR,minorScale[8].getSoundNote(), Grade.SIX);
        minorRule[6] = new RuleNote(ScaleTone.MAJOR,minorScale[10].getSoundNote(), Grade.SEVEN);
        minorRule[7] = new RuleNote(ScaleTone.MINOR, minorScale[12].getSoundNote(), Grade.EIGTH);

        for (int i = 0; i < minorRuleNotes.length; i++) {
            final RuleNote note = minorRule[i];
            final ImageView minorRuleImageView = minorRuleNotes[i];
            minorRuleImageView.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int action = event.getAction();
                    switch (action) {
                        case MotionEvent.ACTION_DOWN:
                            playRuleNote(minorRuleImageView, note);
                            break;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Receives the touched rule image and its chord; the image is marked selected on entry and
     * unmarked before returning, both within this call.
     */
    protected void playRuleNote(ImageView v, RuleNote ruleChordNote) {
        v.setSelected(true);
        if (ruleChordNote.getTone().equals(ScaleTone.MAJOR)) {
        }
        if (ruleChordNote.getTone().equals(ScaleTone.DIMINISHED)) {
        }
        ruleChordNote.getGrado();
        NoteSound sound = ruleChordNote.getSound();

        v.setSelected(false);
    }

    /**
     * Steps one key towards Cs, wrapping from 14 (Cs) to 0 (Cb), then rebuilds both rows, tells
     * the listener the key changed and clears every highlight, since old selections point at slots
     * of the previous key.
     */
    public void moveForwardScale(){
        indexNavigation = indexNavigation + 1;
        if (indexNavigation > navigation.length - 1) {
            indexNavigation = 0;
        } else if (indexNavigation < 0) {
            indexNavigation = navigation.length - 1;
        }

        currentConfiguration =scaleHelper.getScaleConfiguration(navigation[indexNavigation], true, majorKeyNote, minorKeyNote);
        majorScaleConfiguration();
        minorScaleConfiguration();
        scaleNotelistener.onScaleKeyChange();
        resetSelectState();
    }

    /**
     * Steps one key towards Cb; from 0 (Cb) it wraps to 14 (Cs). The rest matches
     * moveForwardScale.
     */
    public void moveBackwardScale(){
        indexNavigation = indexNavigation - 1;
        if (indexNavigation > navigation.length - 1) {
            indexNavigation = 0;
        } else if (indexNavigation < 0) {
            indexNavigation = navigation.length - 1;
        }

        currentConfiguration =scaleHelper.getScaleConfiguration(navigation[indexNavigation], true, majorKeyNote, minorKeyNote);
        majorScaleConfiguration();
        minorScaleConfiguration();
        scaleNotelistener.onScaleKeyChange();
        resetSelectState();
    }

    /**
     * Rebuilds both rows for navigation[index] without changing indexNavigation, notifying the
     * listener or clearing highlights; index must be 0 to 14 or the array read throws.
     */
    public void moveScaleToIndex(int index){
        currentConfiguration =scaleHelper.getScaleConfiguration(navigation[index], true, majorKeyNote, minorKeyNote);
        majorScaleConfiguration();
        minorScaleConfiguration();
    }

    public ScaleNoteListener getScaleNotelistener() {
        return scaleNotelistener;
    }

    public void setScaleNotelistener(ScaleNoteListener scaleNotelistener) {
        this.scaleNotelistener = scaleNotelistener;
    }

    /**
     * Clears all highlights first so at most one note image is selected; order is the slot index
     * stamped by the configuration methods, 0 to 12.
     */
    public void selectNoteState(int order,boolean major){
        resetSelectState();
        if(major){
            this.majorScaleNotes[order].setSelected(true);
        }else{
            this.minorScaleNotes[order].setSelected(true);
        }
    }

    private void resetSelectState(){
        for(ImageView noteImage:majorScaleNotes){
            noteImage.setSelected(false);
        }
        for(ImageView noteImage:minorScaleNotes){
            noteImage.setSelected(false);
        }
    }

    /**
     * Returns the navigation index, not a NoteSound; passing it to setCurrentConfiguration
     * restores the same key.
     */
    public int getCurrentScale(){
        return indexNavigation;
    }

    /**
     * Stores the index first so later forward and backward steps continue from it, then rebuilds
     * both rows.
     */
    public void setCurrentConfiguration(int index){
        indexNavigation=index;
        moveScaleToIndex(indexNavigation);
    }
}
