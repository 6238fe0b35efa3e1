/*
 * Activity that only shows the activity_push_xiaomi layout, with no logic of its own.
 */
package com.belvetra.libpush

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class PushXiaomiActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_push_xiaomi)
    }
}
