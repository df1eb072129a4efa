/*
 * Turns a time signature into a rhythm circle. Each supported signature picks a fixed
 * RhtyhmConfiguration of size and note counts, which is passed with the context, id and touch flag
 * to a new CircleView. The controller keeps no state, so every call builds new objects. A second
 * method wraps a list of such circle views in a NavigationCircleView strip.
 */
package com.gardevel.bcomposer.gui.Rhythm;

import android.content.Context;

import com.gardevel.bcomposer.gui.Rhythm.Navigation.NavigationCircleView;
import com.gardevel.bcomposer.gui.Rhythm.view.CircleView;
import com.gardevel.bcomposer.gui.Types.Signature;

import java.util.ArrayList;

public class MusicCircleController {
	
	/**
	 * Returns null when the signature matches no case, so callers must check the result before
	 * using it.
	 */
	public CircleView circleConfiguration (Context myContext, Signature signature, String circleID, boolean touch) {
		
		RhtyhmConfiguration circleConfiguration;
		CircleView myCircleView = null;

		switch (signature) {
		
			case TWO_FOUR:
				// Arguments run signature size, then counts of redondas, blancas, negras,
				// corcheas, semicorcheas, fusas and semifusas; from the corcheas count on, each
				// count doubles the previous one, e.g. 4, 8, 16, 32.
				circleConfiguration = new RhtyhmConfiguration(2 ,0, 1, 2, 4, 8, 16, 32) ;
				myCircleView = new CircleView(myContext, circleConfiguration, circleID, touch);
				break;
			case THREE_FOUR:
				circleConfiguration = new RhtyhmConfiguration(3 ,0, 0, 3, 6, 12, 24, 48) ;
				myCircleView = new CircleView(myContext, circleConfiguration, circleID, touch);
				break;
			case FOUR_FOUR:
				circleConfiguration = new RhtyhmConfiguration(4 ,1, 2, 4, 8, 16, 32, 64) ;
				myCircleView = new CircleView(myContext, circleConfiguration, circleID, touch);
				break;				
			case FIVE_FOUR:
				circleConfiguration = new RhtyhmConfiguration(5 ,0, 2, 5, 10, 20, 40, 80);
				myCircleView = new CircleView(myContext, circleConfiguration, circleID, touch);
				break;
			case SIX_EIGTH:
				// Six-eight has a size of 2 and a negras count of 2, while its corcheas count is
				// 6.
				circleConfiguration = new RhtyhmConfiguration(2 ,0, 0, 2, 6, 12, 24, 48) ;
				myCircleView = new CircleView(myContext, circleConfiguration, circleID, touch);
				break;
			case NINE_EIGTH:
				circleConfiguration = new RhtyhmConfiguration(3 ,0, 0, 3, 9, 18, 36, 72);
				myCircleView = new CircleView(myContext, circleConfiguration, circleID, touch);
				break;
			case TWELVE_EIGTH:
				circleConfiguration = new RhtyhmConfiguration(4 ,0, 0, 4, 12, 24, 48, 96);
				myCircleView = new CircleView(myContext, circleConfiguration, circleID, touch);
				break;
			default:
				break;
			}
		return myCircleView;

	}
	
	public NavigationCircleView getNavigationCircles(Context myContext, ArrayList<CircleView> circles) {
		return new NavigationCircleView(myContext, circles);
	}
}
