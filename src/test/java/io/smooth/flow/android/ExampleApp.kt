package io.smooth.flow.android

import android.app.Application
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import com.google.gson.Gson
import io.smooth.common.json.JsonMapper
import io.smooth.flow.android.starter.WorkFlowServiceConfig
import org.robolectric.Robolectric

/** The example app: its Application supplies a JsonMapper through Gson and keeps the default database. */
class ExampleApp : Application(), WorkFlowServiceConfig {
    private val gson = Gson()

    /**
     * Each call builds a new mapper object, but all of them share the one Gson above.
     */
    override fun jsonMapper() = object : JsonMapper {
        override fun toJson(obj: Any?, clazz: Class<*>): String = gson.toJson(obj, clazz)
        override fun <T> fromJson(json: String, clazz: Class<T>): T = gson.fromJson(json, clazz)
    }
}

/**
 * The host's part at process start, which Robolectric leaves out: a new process has no AppInitializer
 * yet (Robolectric keeps it from an earlier test), and Android creates the manifest's InitializationProvider.
 */
fun startApp() {
    // This must run before the provider is created, because the provider's onCreate asks
    // AppInitializer for its instance and would otherwise get the earlier test's.
    AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    // The authority follows the startup library's manifest form: the package name plus
    // ".androidx-startup".
    Robolectric.setupContentProvider(InitializationProvider::class.java, "io.smooth.flow.android.androidx-startup")
}
