/*
 * Reads two optional string arguments when created and inflates a fixed layout. Neither argument
 * is used when the view is built.
 */
package com.ixvavel.movie.mi.model.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ixvavel.movie.mi.R

/**
 * A simple [Fragment] subclass.
 */
class BlankFragment : Fragment() {
    /**
     * Stays null when no arguments bundle is set or the key is absent.
     */
    private var firstParam: String? = null
    private var secondParam: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a non-null arguments bundle is read, so both fields keep their null default
        // otherwise.
        arguments?.let {
            firstParam = it.getString(ARG_PARAM1)
            secondParam = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_blank, container, false)
    }

    /**
     * Bundle keys under which the two arguments are read in onCreate.
     */
    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
    }
}
