package dev.taltatia

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

/**
 * Hilt needs this annotated Application to build the app-wide dependency component.
 */
@HiltAndroidApp
class App : Application() {
}
