/*
 * Base activity that inflates its view binding by reflection, sets it as the content view, and
 * applies shared window and toolbar setup. Subclasses name their binding class as the type
 * argument and read it through binding once onCreate has run. Every activity except MainActivity
 * gets a tinted back arrow, and tapping it goes to the back dispatcher in onOptionsItemSelected.
 */
package com.renvonix.torch.ui.shared

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.WindowCompat
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.color.DynamicColors
import com.renvonix.torch.R
import com.renvonix.torch.ktx.getAttrColor
import com.renvonix.torch.ui.MainActivity
import com.renvonix.torch.utils.MIUIUtils
import java.lang.reflect.ParameterizedType

@Suppress("UNCHECKED_CAST")
abstract class AbstractActivity<Binding : ViewBinding> : AppCompatActivity() {

    private var _binding: Binding? = null
    /**
     * Throws if read before onCreate assigns _binding.
     */
    internal val binding: Binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DynamicColors.applyToActivityIfAvailable(this)
        // Only on API 26 with a non-night theme does the navigation bar get the light appearance,
        // which gives it dark icons.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O &&
            resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK != Configuration.UI_MODE_NIGHT_YES
        ) {
            WindowCompat.getInsetsController(window, window.decorView).apply {
                isAppearanceLightNavigationBars = true
            }
        }
        _binding = createBindingInstance(layoutInflater)
        setContentView(binding.root)

        // The toolbar becomes the action bar only when the inflated layout has a view with this
        // id.
        findViewById<MaterialToolbar>(R.id.toolbar)?.let { setSupportActionBar(it) }
        if (MIUIUtils.isMIUI()){
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        }
        if (this !is MainActivity) {
            val context = this
            // The arrow is tinted with the theme's colorOnSurface so it contrasts with the toolbar
            // surface.
            supportActionBar?.setHomeAsUpIndicator(AppCompatResources.getDrawable(context, R.drawable.ic_arrow_back_24)!!.apply {
                setTint(getAttrColor(context, R.attr.colorOnSurface))
            })
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    // Inflates the binding class given as this activity's type argument
    private fun createBindingInstance(inflater: LayoutInflater): Binding {
        // The cast works only when this class extends AbstractActivity directly with a concrete
        // type argument; a non-generic intermediate subclass would make it fail.
        val superClass = javaClass.genericSuperclass as ParameterizedType
        val cls = superClass.actualTypeArguments[0] as Class<*>
        // View binding classes expose a static inflate(LayoutInflater), so invoke passes null as
        // the receiver.
        val inflate = cls.getMethod("inflate", LayoutInflater::class.java)
        return inflate.invoke(null, inflater) as Binding
    }
}
