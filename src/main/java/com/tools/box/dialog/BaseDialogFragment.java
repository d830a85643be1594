/*
 * Abstract Fragment subclass that adds no members of its own.
 */
package com.tools.box.dialog;

import androidx.fragment.app.Fragment;

public abstract class BaseDialogFragment extends Fragment {

}
