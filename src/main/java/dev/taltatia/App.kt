/*
 * Application subclass marked with HiltAndroidApp so Hilt sets up dependency injection for the
 * whole app.
 */
package dev.taltatia

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class App : Hilt_App() {
}
