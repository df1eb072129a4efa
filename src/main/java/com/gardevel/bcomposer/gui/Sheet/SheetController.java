/*
 * Builds the line model behind a SheetView and applies a key signature to it. configurarPartitura
 * creates the view and fills its three line arrays (two lower, two upper, nine centre) from the
 * private builders. configurarArmadura later rebuilds the centre and upper arrays, overwrites some
 * entries with other sounds and octaves for the chosen key, then asks the view to reinitialise and
 * redraw. configurarArmadura does not rebuild the lower lines, so they keep whatever the view
 * already holds.
 */
package com.gardevel.bcomposer.gui.Sheet;

import android.content.Context;

import com.gardevel.bcomposer.gui.Sheet.model.SheetLine;
import com.gardevel.bcomposer.gui.Sheet.view.SheetView;
import com.gardevel.bcomposer.gui.Types.Clave;
import com.gardevel.bcomposer.gui.Types.NoteSound;
import com.gardevel.bcomposer.gui.Types.Octave;
import com.gardevel.bcomposer.gui.Types.Signature;

/**
 * Lógica de Negocio utilizada para definir como será la partitura
 */
public class SheetController {

    //Cantidad de lineas centrales
    private static final int CANT_SHEET_CENTER_LINES = 9;

    /**
     * Define la armadura de clave.
     *
     * @param partitura  Vista de la partitura
     * @param keyNote Tonalidad mayor.
     */
    public void configurarArmadura(SheetView partitura, NoteSound keyNote) {
        // Fresh arrays are installed first so that sounds set for a previous key do not carry
        // over; each call starts again from the lines the builders produce.
        partitura.setCenterLines(this.configureCenterSheet());
        partitura.setUpLines(this.configureUpSheet());
        // Index layout from the builders: centerSheet[0..3] hold F, E, D and C with octave MAJOR,
        // upSheet[0] holds A and upSheet[1] holds G.
        SheetLine[] upSheet = partitura.getUpLines();
        SheetLine[] centerSheet = partitura.getCenterLines();

        // Each case rewrites only the lines its key changes. Any constant without a case leaves
        // the freshly built lines as they are, and a null keyNote throws NullPointerException at
        // the switch.
        switch (keyNote) {
            // C keeps the same sounds but sets octave MAJOR on each touched line, including
            // upSheet[1], which configureUpSheet leaves with no octave set.
            case C:
                centerSheet[3].setNoteSound(NoteSound.C);
                centerSheet[3].setOctave(Octave.MAJOR);
                centerSheet[2].setNoteSound(NoteSound.D);
                centerSheet[2].setOctave(Octave.MAJOR);
                centerSheet[1].setNoteSound(NoteSound.E);
                centerSheet[1].setOctave(Octave.MAJOR);
                centerSheet[0].setNoteSound(NoteSound.F);
                centerSheet[0].setOctave(Octave.MAJOR);
                upSheet[1].setNoteSound(NoteSound.G);
                upSheet[1].setOctave(Octave.MAJOR);
                upSheet[0].setNoteSound(NoteSound.A);
                upSheet[0].setOctave(Octave.MAJOR);
                break;
            // Cs changes all six lines touched here (centerSheet[0..3], upSheet[0..1]) to the
            // s-suffixed sounds with octave NORMAL.
            case Cs:
                centerSheet[3].setNoteSound(NoteSound.Cs);
                centerSheet[3].setOctave(Octave.NORMAL);
                centerSheet[2].setNoteSound(NoteSound.Ds);
                centerSheet[2].setOctave(Octave.NORMAL);
                centerSheet[1].setNoteSound(NoteSound.Es);
                centerSheet[1].setOctave(Octave.NORMAL);
                centerSheet[0].setNoteSound(NoteSound.Fs);
                centerSheet[0].setOctave(Octave.NORMAL);
                upSheet[1].setNoteSound(NoteSound.Gs);
                upSheet[1].setOctave(Octave.NORMAL);
                upSheet[0].setNoteSound(NoteSound.As);
                upSheet[0].setOctave(Octave.NORMAL);
                break;
            // D changes two lines: centerSheet[0] to Fs and centerSheet[3] to Cs, both NORMAL.
            case D:
                centerSheet[0].setNoteSound(NoteSound.Fs);
                centerSheet[0].setOctave(Octave.NORMAL);
                centerSheet[3].setNoteSound(NoteSound.Cs);
                centerSheet[3].setOctave(Octave.NORMAL);
                break;
            // Ds changes three lines: centerSheet[2] to Ds, upSheet[1] to Gs and upSheet[0] to As.
            case Ds:
                centerSheet[2].setNoteSound(NoteSound.Ds);
                centerSheet[2].setOctave(Octave.NORMAL);
                upSheet[1].setNoteSound(NoteSound.Gs);
                upSheet[1].setOctave(Octave.NORMAL);
                upSheet[0].setNoteSound(NoteSound.As);
                upSheet[0].setOctave(Octave.NORMAL);
                break;
            // E changes four lines: centerSheet[0] to Fs, upSheet[1] to Gs, centerSheet[3] to Cs
            // and centerSheet[2] to Ds.
            case E:
                centerSheet[0].setNoteSound(NoteSound.Fs);
                centerSheet[0].setOctave(Octave.NORMAL);
                upSheet[1].setNoteSound(NoteSound.Gs);
                upSheet[1].setOctave(Octave.NORMAL);
                centerSheet[3].setNoteSound(NoteSound.Cs);
                centerSheet[3].setOctave(Octave.NORMAL);
                centerSheet[2].setNoteSound(NoteSound.Ds);
                centerSheet[2].setOctave(Octave.NORMAL);
                break;
            // F changes one line, upSheet[0], from A with octave MAJOR to As with octave NORMAL.
            case F:
                upSheet[0].setNoteSound(NoteSound.As);
                upSheet[0].setOctave(Octave.NORMAL);
                break;
            // Fs changes the same six lines as Cs, ending with centerSheet[1] set to Es.
            case Fs:
                centerSheet[0].setNoteSound(NoteSound.Fs);
                centerSheet[0].setOctave(Octave.NORMAL);
                upSheet[1].setNoteSound(NoteSound.Gs);
                upSheet[1].setOctave(Octave.NORMAL);
                centerSheet[3].setNoteSound(NoteSound.Cs);
                centerSheet[3].setOctave(Octave.NORMAL);
                centerSheet[2].setNoteSound(NoteSound.Ds);
                centerSheet[2].setOctave(Octave.NORMAL);
                upSheet[0].setNoteSound(NoteSound.As);
                upSheet[0].setOctave(Octave.NORMAL);
                centerSheet[1].setNoteSound(NoteSound.Es);
                centerSheet[1].setOctave(Octave.NORMAL);
                break;
            // G changes one line, centerSheet[0], from F with octave MAJOR to Fs with octave
            // NORMAL.
            case G:
                centerSheet[0].setNoteSound(NoteSound.Fs);
                centerSheet[0].setOctave(Octave.NORMAL);
                break;
            // Gs changes five lines: every line touched here except centerSheet[1].
            case Gs:
                centerSheet[0].setNoteSound(NoteSound.Fs);
                centerSheet[0].setOctave(Octave.NORMAL);
                upSheet[1].setNoteSound(NoteSound.Gs);
                upSheet[1].setOctave(Octave.NORMAL);
                upSheet[0].setNoteSound(NoteSound.As);
                upSheet[0].setOctave(Octave.NORMAL);
                centerSheet[3].setNoteSound(NoteSound.Cs);
                centerSheet[3].setOctave(Octave.NORMAL);
                centerSheet[2].setNoteSound(NoteSound.Ds);
                centerSheet[2].setOctave(Octave.NORMAL);
                break;
            // A changes three lines: centerSheet[3] to Cs, centerSheet[0] to Fs and upSheet[1] to
            // Gs.
            case A:
                centerSheet[3].setNoteSound(NoteSound.Cs);
                centerSheet[3].setOctave(Octave.NORMAL);
                centerSheet[0].setNoteSound(NoteSound.Fs);
                centerSheet[0].setOctave(Octave.NORMAL);
                upSheet[1].setNoteSound(NoteSound.Gs);
                upSheet[1].setOctave(Octave.NORMAL);
                break;
            // As changes two lines: upSheet[0] to As and centerSheet[2] to Ds.
            case As:
                upSheet[0].setNoteSound(NoteSound.As);
                upSheet[0].setOctave(Octave.NORMAL);
                centerSheet[2].setNoteSound(NoteSound.Ds);
                centerSheet[2].setOctave(Octave.NORMAL);
                break;
            // B changes the same five lines as Gs.
            case B:
                centerSheet[3].setNoteSound(NoteSound.Cs);
                centerSheet[3].setOctave(Octave.NORMAL);
                centerSheet[2].setNoteSound(NoteSound.Ds);
                centerSheet[2].setOctave(Octave.NORMAL);
                centerSheet[0].setNoteSound(NoteSound.Fs);
                centerSheet[0].setOctave(Octave.NORMAL);
                upSheet[1].setNoteSound(NoteSound.Gs);
                upSheet[1].setOctave(Octave.NORMAL);
                upSheet[0].setNoteSound(NoteSound.As);
                upSheet[0].setOctave(Octave.NORMAL);
                break;
        }

        // Reinitialisation and invalidate run after every case, including a key with no case, so
        // the view rebuilds from the edited lines and then redraws.
        partitura.partituraViewInitialization();
        partitura.invalidate();
    }

    /**
     * Inicializa la vista de la partitura con las valores default
     *
     * @param myContext Contexto en el cual se está trabajando
     * @param clave     Clave propia de la partitura.
     * @return Vista de la partitura
     */
    public SheetView configurarPartitura(Context myContext, Clave clave, Signature signature) {
        // Creates a new view on each call. Each builder also makes new SheetLine objects, so no
        // two sheets built here share line objects.
        SheetView partitura = new SheetView(myContext);
        //Lineas inferiores.
        partitura.setDownLines(this.configureDownSheet());
        //Lineas superiores.
        partitura.setUpLines(this.configureUpSheet());
        //Lineas centrales.
        partitura.setCenterLines(this.configureCenterSheet());

        return partitura;
    }


    /**
     * Index 0 holds D and index 1 holds C, both with octave NORMAL.
     */
    private SheetLine[] configureDownSheet() {
        SheetLine[] downSheet = new SheetLine[2];
        SheetLine cLine = new SheetLine();
        cLine.setNoteSound(NoteSound.C);
        cLine.setOctave(Octave.NORMAL);
        SheetLine dLine = new SheetLine();
        dLine.setNoteSound(NoteSound.D);
        dLine.setOctave(Octave.NORMAL);
        downSheet[0] = dLine;
        downSheet[1] = cLine;
        return downSheet;

    }

    /**
     * gLine gets no octave and so keeps whatever SheetLine starts with, while aLine is set to
     * MAJOR. configurarArmadura relies on index 0 being A and index 1 being G.
     */
    private SheetLine[] configureUpSheet() {
        SheetLine[] upSheet = new SheetLine[2];
        SheetLine gLine = new SheetLine();
        gLine.setNoteSound(NoteSound.G);

        SheetLine aLine = new SheetLine();
        aLine.setNoteSound(NoteSound.A);
        aLine.setOctave(Octave.MAJOR);
        upSheet[0] = aLine;
        upSheet[1] = gLine;
        return upSheet;
    }

    /**
     * Returns nine lines, indexes 0 to 8. The first four are F, E, D and C with octave MAJOR,
     * followed by B, A, G, F and E with no octave set.
     */
    private SheetLine[] configureCenterSheet() {
        SheetLine[] centerSheet = new SheetLine[CANT_SHEET_CENTER_LINES];

        SheetLine cLine = new SheetLine();
        cLine.setNoteSound(NoteSound.C);
        cLine.setOctave(Octave.NORMAL);

        SheetLine cMajorLine = new SheetLine();
        cMajorLine.setNoteSound(NoteSound.C);
        cMajorLine.setOctave(Octave.MAJOR);

        SheetLine dLine = new SheetLine();
        dLine.setNoteSound(NoteSound.D);
        dLine.setOctave(Octave.NORMAL);

        SheetLine dMajorLine = new SheetLine();
        dMajorLine.setNoteSound(NoteSound.D);
        dMajorLine.setOctave(Octave.MAJOR);

        SheetLine eLine = new SheetLine();
        eLine.setNoteSound(NoteSound.E);

        SheetLine eMajorLine = new SheetLine();
        eMajorLine.setNoteSound(NoteSound.E);
        eMajorLine.setOctave(Octave.MAJOR);

        SheetLine fLine = new SheetLine();
        fLine.setNoteSound(NoteSound.F);

        SheetLine fMajorLine = new SheetLine();
        fMajorLine.setNoteSound(NoteSound.F);
        fMajorLine.setOctave(Octave.MAJOR);

        SheetLine gLine = new SheetLine();
        gLine.setNoteSound(NoteSound.G);

        SheetLine gMinorLine = new SheetLine();
        gMinorLine.setNoteSound(NoteSound.G);

        SheetLine aLine = new SheetLine();
        aLine.setNoteSound(NoteSound.A);

        SheetLine aMajorLine = new SheetLine();
        aMajorLine.setNoteSound(NoteSound.A);
        aMajorLine.setOctave(Octave.MAJOR);

        SheetLine bLine = new SheetLine();
        bLine.setNoteSound(NoteSound.B);

        // configurarArmadura writes into indexes 0 to 3 of this layout, so reordering these
        // assignments changes which sounds each key case replaces.
        centerSheet[0] = fMajorLine;
        centerSheet[1] = eMajorLine;
        centerSheet[2] = dMajorLine;
        centerSheet[3] = cMajorLine;
        centerSheet[4] = bLine;
        centerSheet[5] = aLine;
        centerSheet[6] = gLine;
        centerSheet[7] = fLine;
        centerSheet[8] = eLine;
        return centerSheet;
    }

}
