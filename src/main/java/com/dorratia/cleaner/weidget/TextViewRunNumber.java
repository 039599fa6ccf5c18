/*
 * Text view that counts its shown integer up to a target in equal steps. The caller sets the
 * target and start with setNumberString and the step count with setRunCount, then calls startRun,
 * which sends message 101 to a NumberAnimHandler. The static accessors, nextStep and getStepDelay
 * are what that handler can call. The fields are plain state shared by the view and the handler.
 */
package com.dorratia.cleaner.weidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import app.ui.NumberAnimHandler;

public class TextViewRunNumber extends TextView {
    public float number;
    public float previousNumber;
    public float startNumber;
    public float targetNumber;
    public int runCount;
    public boolean flipped;
    public NumberAnimHandler handler = new NumberAnimHandler(this);

    public TextViewRunNumber(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNumberString(String number, int startNumber) {
        // Float.parseFloat throws NumberFormatException for text that is not a number; any
        // fraction is dropped when the value is shown, since it is displayed as an int.
        targetNumber = Float.parseFloat(number);
        this.startNumber = startNumber;
    }

    public void setRunCount(int runCount) {
        this.runCount = runCount;
    }

    public void startRun() {
        previousNumber = targetNumber;
        handler.sendEmptyMessage(101);
    }

    public static float getNumber(TextViewRunNumber owner) {
        return owner.number;
    }

    public static float getPreviousNumber(TextViewRunNumber owner) {
        return owner.previousNumber;
    }

    public static void setNumber(TextViewRunNumber owner, float number) {
        owner.number = number;
    }

    public static float getStartNumber(TextViewRunNumber owner) {
        return owner.startNumber;
    }

    public static void setPreviousNumber(TextViewRunNumber owner, float number) {
        owner.previousNumber = number;
    }

    public static void setFlipped(TextViewRunNumber owner, boolean flipped) {
        owner.flipped = flipped;
    }

    public static boolean isFlipped(TextViewRunNumber owner) {
        return owner.flipped;
    }

    public static boolean nextStep(TextViewRunNumber owner) {
        // Each step adds (target - start) / runCount, capped at target, starting from number
        // rather than startNumber. Example: number 0, start 0, target 100, runCount 4 shows 25,
        // 50, 75, 100. A runCount of 0 with target above start gives an infinite step, so the
        // first step jumps straight to target.
        owner.number = Math.min(owner.number + (owner.targetNumber - owner.startNumber) / owner.runCount, owner.targetNumber);
        owner.setText(String.valueOf((int) owner.number));
        // True while the count is below target, meaning more steps remain.
        return owner.number < owner.targetNumber;
    }

    public static long getStepDelay(TextViewRunNumber owner) {
        return 20;
    }
}
