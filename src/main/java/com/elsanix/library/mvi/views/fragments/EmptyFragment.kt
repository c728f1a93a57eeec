/*
 * Inflates an empty layout and holds no state or behaviour of its own.
 */
package com.elsanix.library.mvi.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.elsanix.library.R

class EmptyFragment : Fragment() {
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    return inflater.inflate(R.layout.fragment_mvi_empty, container, false)
  }
}
