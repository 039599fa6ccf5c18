/*
 * Drives a TextViewRunNumber's counting animation by re-sending message 101 to itself after the
 * view's step delay. Each message toggles the flipped flag and calls nextStep. While nextStep
 * returns true the loop continues; otherwise number and previous number reset to 0. A message
 * finding both at 0 does nothing. One finding only number at 0 first reloads number from the start
 * number.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;

import com.dorratia.cleaner.weidget.TextViewRunNumber;

public class NumberAnimHandler extends Handler {
    public final TextViewRunNumber numberView;

    public NumberAnimHandler(TextViewRunNumber numberView)
    {
        this.numberView = numberView;
    }

    public void handleMessage(Message message) {
        if (message.what == 101) {
            if (TextViewRunNumber.getNumber(numberView) == 0.0F)
            {
                if (TextViewRunNumber.getPreviousNumber(numberView) == 0.0F) {
                    return;
                }
                TextViewRunNumber.setNumber(numberView, TextViewRunNumber.getStartNumber(numberView));
                TextViewRunNumber.setPreviousNumber(numberView, TextViewRunNumber.getNumber(numberView));
            }
            TextViewRunNumber.setFlipped(numberView, !TextViewRunNumber.isFlipped(numberView));
            if (TextViewRunNumber.nextStep(numberView)) {
                sendEmptyMessageDelayed(101, TextViewRunNumber.getStepDelay(numberView));
            } else {
                TextViewRunNumber.setNumber(numberView, 0.0F);
                TextViewRunNumber.setPreviousNumber(numberView, 0.0F);
            }
        }
    }
}
