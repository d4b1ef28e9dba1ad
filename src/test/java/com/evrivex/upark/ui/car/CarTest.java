/*
 * Checks the car screens under Robolectric against the server fixture of AppTestBase. It covers
 * plate entry on AddCarActivity, that screen's skip path during sign-up, and CarManagerActivity's
 * list of bound cars. Each test signs in with its own number, so server records for cars never
 * overlap between tests.
 */
package com.evrivex.upark.ui.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.evrivex.upark.AppTestBase;
import com.evrivex.upark.R;
import com.evrivex.upark.common.Constant;
import com.evrivex.upark.ui.map.MapActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * Binding plates with the plate keyboard and managing the bound cars.
 */
@RunWith(RobolectricTestRunner.class)
public class CarTest extends AppTestBase {

    @Test
    public void plateIsCheckedThenBound() throws Exception {
        signedIn("13700000001");
        AddCarActivity add = launch(AddCarActivity.class);
        // An empty plate is rejected with a toast, and the screen stays open.
        click(add, R.id.add_car_commit);
        assertEquals("车牌号不能为空", lastToast());
        // Five characters fail the seven-character rule. Typing 45 next appends to the same entry,
        // making 渝A12345, which is bound and finishes the screen with RESULT_OK.
        typePlate(add, "渝A123");
        assertEquals("车牌号必须为7位", lastToast());
        typePlate(add, "45");
        waitUntil(add::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(add).getResultCode());
        assertEquals("[渝A12345]", server.platesOf("13700000001").toString());
    }

    @Test
    public void signUpSkipsBindingToTheMap() throws Exception {
        signedIn("13700000002");
        // EXTRA_SHOW_PASS turns the input tip into a skip button that goes straight to the map and
        // finishes the screen.
        Intent intent = new Intent().putExtra(Constant.KEY.EXTRA_SHOW_PASS, true);
        AddCarActivity add = Robolectric.buildActivity(AddCarActivity.class, intent).setup().get();
        assertEquals("跳过", ((TextView) add.findViewById(R.id.car_num_input_tip)).getText().toString());
        click(add, R.id.car_num_input_tip);
        next(add, MapActivity.class);
        assertTrue(add.isFinishing());
    }

    @Test
    public void carsAreListedChosenForBookingAndUnbound() throws Exception {
        signedIn("13700000003");
        server.addCar("13700000003", "渝A11111");
        server.addCar("13700000003", "渝B22222");
        CarManagerActivity cars = launch(CarManagerActivity.class);
        RadioButton first = (RadioButton) cars.findViewById(R.id.num1);
        RadioButton second = (RadioButton) cars.findViewById(R.id.num2);
        // The second radio button appears once the list loads, and the first car is checked by
        // default.
        waitUntil(() -> second.getVisibility() == View.VISIBLE);
        assertEquals("渝A11111", first.getText().toString());
        assertTrue(first.isChecked());
        // Checking the other car sends it to the server as the car used for booking.
        second.setChecked(true);
        waitUntil(() -> "渝B22222".equals(server.bookingCarOf("13700000003")));
        // A long press asks whether to unbind. After the answer is confirmed, the button hides and
        // only the first plate remains on the server.
        second.performLongClick();
        answerDialog(cars, DialogInterface.BUTTON_POSITIVE);
        waitUntil(() -> second.getVisibility() == View.GONE);
        assertEquals("[渝A11111]", server.platesOf("13700000003").toString());
        // The add button leads back to AddCarActivity.
        click(cars, R.id.add_car_num);
        next(cars, AddCarActivity.class);
    }
}
