/*
 * Shows a single centered login button built in code. Pressing it registers through the host's
 * UserManager if needed; on success it returns to the torch home destination, and on failure it
 * shows the error in a toast. The fragment must be hosted by MainActivity, whose injected
 * userManager it reads.
 */
package com.renvonix.torch.ui.login

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.renvonix.torch.R
import com.renvonix.torch.ui.MainActivity
import kotlinx.coroutines.launch

class LoginFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val loginButton = Button(requireContext()).apply {
            setText(R.string.login)
            setOnClickListener { login() }
        }
        return FrameLayout(requireContext()).apply {
            addView(
                loginButton,
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER
                )
            )
        }
    }

    private fun login() {
        // Tied to the view lifecycle, so the call is cancelled if the view is destroyed before
        // registration finishes, and the callbacks never touch a dead view.
        viewLifecycleOwner.lifecycleScope.launch {
            (requireActivity() as MainActivity).userManager.registerIfNeeded()
                .onSuccess {
                    // The torch home is the start destination, so it is normally below this one.
                    val navController = findNavController()
                    // popBackStack returns false when home is not on the back stack, for example
                    // when the stack holds only login; navigate then opens home fresh.
                    if (!navController.popBackStack(R.id.torch_navigation_home, false)) {
                        navController.navigate(R.id.torch_navigation_home)
                    }
                }
                .onFailure { error ->
                    Toast.makeText(
                        requireContext(),
                        error.message ?: getString(R.string.unknown_error),
                        Toast.LENGTH_SHORT
                    ).show()
                }
        }
    }
}
