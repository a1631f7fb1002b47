package com.solnezo.mosaic

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

// Without the Hilt Gradle plugin the base class goes into the annotation and the class extends the
// generated one.
@HiltAndroidApp(Application::class)
class MosaicApp : Hilt_MosaicApp()
