package com.melvodor.lobi.libnakamap.components;

import android.support.v4.app.Fragment;

/**
 * Base of the SDK's fragments (the group list tabs, the community categories).
 */
public class BaseFragment extends Fragment {
}
