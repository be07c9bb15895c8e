package com.galbedex.calendar.lock;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.galbedex.apis.calendar.OldCalendarUtil;
import com.galbedex.module.calendar.databinding.ActivityCalendarLockBinding;
import com.galbedex.module.calendar.view.activity.CalendarLockActivity;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class CalendarLockActivityTest {

    @Test
    public void showsHourPointerAndStepsThenDragUpCloses() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadowSensors = shadowOf(sensors);
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadowSensors.addSensor(counter);
        CalendarLockActivity page = Robolectric.buildActivity(CalendarLockActivity.class).setup().get();
        ActivityCalendarLockBinding binding = DataBindingUtil.getBinding(((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0));
        assertNotNull(binding);
        int hourIndex = OldCalendarUtil.Companion.getHourIndex(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
        assertEquals(hourIndex * 30f, binding.zhizhen.getRotation(), 0.01f);
        assertEquals(OldCalendarUtil.Companion.getHourName(hourIndex), binding.messageTv.getText().toString());
        assertTrue(binding.oldMonthTv.getText().length() > 0);

        shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[] {2500}).build());
        assertEquals("2500", binding.stepTv.getText().toString());
        assertEquals(0.25f, binding.stepCircleView.getProgress(), 0.001f);

        View root = binding.rootLayout;
        int h = root.getHeight();
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, h - 5, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50, h - 40, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 50, h * 0.4f, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 50, h * 0.4f, 0));
        assertTrue(page.isFinishing());
    }
}
