/*
 * Credits screen that shows three author credit texts and makes the links inside them respond to
 * taps.
 */
package com.fendelor.metrotrains.hyderabadcitymetro;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class Credits extends AppCompatActivity {


 public TextView authorCreditOne, authorCreditTwo, authorCreditThree;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credits);
        authorCreditOne = findViewById(R.id.author_credit_one);
        // Without LinkMovementMethod, link spans in the text are drawn but do not react when
        // tapped.
        authorCreditOne.setMovementMethod(LinkMovementMethod.getInstance());
        authorCreditTwo = findViewById(R.id.author_credit_two);
        authorCreditTwo.setMovementMethod(LinkMovementMethod.getInstance());
        authorCreditThree = findViewById(R.id.author_credit_three);
        authorCreditThree.setMovementMethod(LinkMovementMethod.getInstance());

    }
}
