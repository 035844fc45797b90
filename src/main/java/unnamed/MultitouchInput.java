/*
 * Bridges the MultipointTouch listener to Screen's static pointer handlers. The constructor
 * registers this object with the shared MultipointTouch instance, and detach removes it. Between
 * those two calls, each pointersChanged call forwards every listed pointer's id and position to
 * Screen.
 */
package unnamed;

import com.nokia.mid.ui.multipointtouch.MultipointTouch;
import com.nokia.mid.ui.multipointtouch.MultipointTouchListener;

class MultitouchInput extends TouchInputBase implements MultipointTouchListener {
    private MultipointTouch multipointTouch = MultipointTouch.getInstance();

    MultitouchInput() {
        this.multipointTouch.addMultipointTouchListener(this);
    }

    @Override // unnamed.TouchInputBase
    public final void detach() {
        this.multipointTouch.removeMultipointTouchListener(this);
    }

    @Override // com.nokia.mid.ui.multipointtouch.MultipointTouchListener
    public void pointersChanged(int[] currentPointers) {
        for (int i = 0; i < currentPointers.length; i++) {
            // Each entry is a pointer id. It is used to read that pointer's state and coordinates,
            // and it is passed on with the event.
            int idx = currentPointers[i];
            int state = MultipointTouch.getState(idx);
            int x = MultipointTouch.getX(idx);
            int y = MultipointTouch.getY(idx);
            // States 1, 2 and 3 go to Screen as press, release and drag. Any other state is
            // ignored.
            switch (state) {
                case 1:
                    Screen.onPointerPressed(idx, x, y);
                    break;
                case 2:
                    Screen.onPointerReleased(idx, x, y);
                    break;
                case 3:
                    Screen.onPointerDragged(idx, x, y);
                    break;
                default:
                    break;
            }
        }
    }
}
