/*
 * Email binding screen that forwards every edit and click to BindEmailViewModel as an intent and
 * renders what comes back. Durable state arrives through the state LiveData, which drives the
 * progress bar, the error row and the send code button. One-time effects arrive through the
 * effects flow as toasts or navigation. Both are tied to the view lifecycle, so a recreated view
 * subscribes afresh and old views get no updates.
 */
package com.renvonix.torch.ui.me

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputEditText
import com.renvonix.torch.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BindEmailFragment : Hilt_BindEmailFragment() {

    private val viewModel: BindEmailViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_bind_email, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are looked up by id once and captured by the listeners and observers below, which
        // live exactly as long as this view.
        val emailInput = view.findViewById<TextInputEditText>(R.id.emailInput)
        val codeInput = view.findViewById<TextInputEditText>(R.id.codeInput)
        val sendCodeButton = view.findViewById<Button>(R.id.sendCodeButton)
        val bindButton = view.findViewById<Button>(R.id.bindButton)
        val progressBar = view.findViewById<View>(R.id.progressBar)
        val errorText = view.findViewById<TextView>(R.id.errorText)
        val clearErrorButton = view.findViewById<Button>(R.id.clearErrorButton)

        // Each change sends the whole current text. A null Editable is sent as an empty string, so
        // the view model never receives null.
        emailInput.doAfterTextChanged {
            viewModel.processIntent(BindEmailIntent.UpdateEmail(it?.toString() ?: ""))
        }
        codeInput.doAfterTextChanged {
            viewModel.processIntent(BindEmailIntent.UpdateCode(it?.toString() ?: ""))
        }
        sendCodeButton.setOnClickListener {
            viewModel.processIntent(BindEmailIntent.SendVerificationCode)
        }
        bindButton.setOnClickListener {
            viewModel.processIntent(BindEmailIntent.BindEmail)
        }
        clearErrorButton.setOnClickListener {
            viewModel.processIntent(BindEmailIntent.ClearError)
        }

        // Observing with viewLifecycleOwner stops updates when the view is destroyed, while the
        // view model and its state outlive it.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            progressBar.visibility = if (state.isLoading) View.VISIBLE else View.GONE
            // The error text and its clear button share one visibility, so the button shows
            // exactly when there is a message to clear.
            val errorVisibility = if (state.errorMessage != null) View.VISIBLE else View.GONE
            errorText.text = state.errorMessage
            errorText.visibility = errorVisibility
            clearErrorButton.visibility = errorVisibility
            // A new code can be requested only once the countdown has run out.
            sendCodeButton.isEnabled = state.countdown <= 0
            // With countdown 60 the button reads "Resend in 60 s" and stays disabled. At 0 it
            // returns to the plain send label.
            sendCodeButton.text = if (state.countdown > 0) {
                getString(R.string.resend_in_seconds, state.countdown)
            } else {
                getString(R.string.send_code)
            }
        }

        // Collection runs only while the view is at least STARTED and is restarted after each
        // stop, so toasts and navigation never run against a stopped screen.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    when (effect) {
                        is BindEmailEffect.ShowToast -> {
                            Toast.makeText(
                                requireContext(),
                                effect.messageResId,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        is BindEmailEffect.ShowError -> {
                            Toast.makeText(
                                requireContext(),
                                effect.message,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        is BindEmailEffect.NavigateBack -> {
                            // Pops the bind email destination and returns to the screen that
                            // opened it.
                            findNavController().navigateUp()
                        }
                    }
                }
            }
        }
    }
}
