/*
 * Screen shown once something is completed. Tapping anywhere on its full-screen content navigates
 * to the medical history destination. While its view exists, it hides the action bar and status
 * bar. In onDestroy, it drops its view reference and shows both bars again.
 */
package dev.taltatia.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import dev.taltatia.R
import dev.taltatia.databinding.FragmentCompletedBinding

class CompletedFragment : Fragment() {

    /**
     * Set in onCreateView and read in onViewCreated, which runs after it.
     */
    private lateinit var binding: FragmentCompletedBinding

    private lateinit var navController: NavController

    private var fullscreenContent: View? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentCompletedBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navController = Navigation.findNavController(view)

        fullscreenContent = binding.fullscreenContent

        // Any tap on the full-screen content leaves for the medical history screen.
        fullscreenContent?.setOnClickListener {
            navController.navigate(R.id.medical_history)
        }

        (activity as? AppCompatActivity)?.supportActionBar?.hide()
        (activity as? AppCompatActivity)?.window?.decorView?.windowInsetsController?.hide(WindowInsets.Type.statusBars())
    }

    override fun onDestroy() {
        super.onDestroy()

        // Drops the view reference so the destroyed fragment no longer holds the view.
        fullscreenContent = null

        (activity as? AppCompatActivity)?.supportActionBar?.show()
        (activity as? AppCompatActivity)?.window?.decorView?.windowInsetsController?.show(WindowInsets.Type.statusBars())
    }
}
