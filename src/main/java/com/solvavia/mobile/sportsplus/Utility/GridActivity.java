package com.solvavia.mobile.sportsplus.Utility;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.GridView;

import com.solvavia.mobile.sportsplus.R;

/** A screen that is only toolbar_all as its action bar and a grid. */
public class GridActivity extends AppCompatActivity {
    protected GridView grid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);
        setSupportActionBar(findViewById(R.id.toolbar_all));
        grid = findViewById(R.id.grid);
    }
}
