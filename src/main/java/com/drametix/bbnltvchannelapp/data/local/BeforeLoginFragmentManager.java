/*
 * Swaps fragments into the fragment_layout container of a host activity and pops that activity's
 * back stack. setContext must run before any other method, because every operation reads the
 * support fragment manager from the stored activity.
 */
package com.drametix.bbnltvchannelapp.data.local;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.drametix.bbnltvchannelapp.R;

public class BeforeLoginFragmentManager
{

    /**
     * Host activity whose support fragment manager every operation uses; it stays null until
     * setContext is called.
     */
    private AppCompatActivity context;


    private void popFragment()
    {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry on the back stack, not just
        // the top one.
        context.getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }


    private void replaceFragment(Fragment fragment, boolean isReplace)
    {
        FragmentManager fragmentManager = context.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // The fragment is tagged with its class's canonical name. The transaction is not added to
        // the back stack, so popStackFragment does not reverse it.
        transaction.replace(R.id.fragment_layout, fragment, fragment.getClass().getCanonicalName());
        transaction.commit();
    }

    public void popstack(Fragment fragment)
    {
    }

    public void popStackFragment(Fragment fragment)
    {
        // Pops only the top back-stack entry. The pop runs asynchronously.
        context.getSupportFragmentManager().popBackStack();
    }


    public void setContext(AppCompatActivity context)
    {
        this.context = context;
    }

    public void setFragment(Fragment fragment, boolean isReplace)
    {
        replaceFragment(fragment, isReplace);
    }
}
