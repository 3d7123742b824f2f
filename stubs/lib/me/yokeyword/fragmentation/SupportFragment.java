// Stand-in for Fragmentation (me.yokeyword.fragmentation, not served here): only the members this
// app calls. Navigation runs on the support FragmentManager: a started fragment is added to the
// container of the fragment that starts it, the fragment it covers is hidden, and the step goes on
// the back stack under the class name; popping shows the covered fragment again.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportFragment extends Fragment implements ISupportFragment {

    /**
     * Above 0 while a navigation step runs; becoming visible waits until the step has ended, so a
     * fragment that is only passed through (shown and hidden again) gets no callback.
     */
    private static int sStepDepth;

    private boolean mSupportVisible;
    private FragmentAnimator mFragmentAnimator;
    private FragmentActivity mAnimatorHost;

    // Set when this fragment was started for a result: who gets it, and what it is so far.
    private SupportFragment mResultTarget;
    private int mRequestCode;
    private int mResultCode = RESULT_CANCELED;
    private Bundle mResultData;

    // ---------------------------------------------------------------------------------------------
    // Visibility: visible = resumed, not hidden, user-visible, and the parent fragment is visible.

    /**
     * Called each time this fragment becomes the one the user sees: after it is started, after the
     * fragment above it is popped, when it is shown among multiple roots, on the activity's resume.
     */
    @Override
    public void onSupportVisible() {
    }

    @Override
    public void onSupportInvisible() {
    }

    @Override
    public void onResume() {
        super.onResume();
        updateSupportVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        updateSupportVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateSupportVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getHost() != null) {
            updateSupportVisible();
        }
    }

    void updateSupportVisible() {
        if (getHost() == null) {
            return;
        }
        boolean visible = shouldBeSupportVisible();
        if (visible == mSupportVisible || (visible && sStepDepth > 0)) {
            return;
        }
        mSupportVisible = visible;
        if (visible) {
            onSupportVisible();
            updateChildren();
        } else {
            updateChildren();
            onSupportInvisible();
        }
    }

    private boolean shouldBeSupportVisible() {
        if (!isResumed() || isHidden() || !getUserVisibleHint()) {
            return false;
        }
        Fragment parent = getParentFragment();
        if (parent instanceof SupportFragment) {
            return ((SupportFragment) parent).mSupportVisible;
        }
        return parent == null || (parent.isResumed() && !parent.isHidden());
    }

    private void updateChildren() {
        if (getHost() == null) {
            return;
        }
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof SupportFragment) {
                ((SupportFragment) child).updateSupportVisible();
            }
        }
    }

    private static void updateTree(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof SupportFragment && f.getHost() != null) {
                SupportFragment sf = (SupportFragment) f;
                sf.updateSupportVisible();
                updateTree(sf.getChildFragmentManager());
            }
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Navigation

    public void start(ISupportFragment toFragment) {
        start(toFragment, STANDARD);
    }

    /**
     * @param launchMode STANDARD, SINGLETOP or SINGLETASK; other values act as STANDARD
     */
    public void start(ISupportFragment toFragment, int launchMode) {
        final FragmentManager fm = getFragmentManager();
        if (fm == null) {
            return;
        }
        final FragmentActivity host = getActivity();
        final int containerId = getId();
        final SupportFragment to = (SupportFragment) toFragment;
        runStep(host, fm, () -> addOnTop(host, fm, containerId, to, launchMode, null));
    }

    /**
     * Starts toFragment; when it is popped, this fragment's onFragmentResult gets requestCode and
     * what toFragment passed to setFragmentResult (RESULT_CANCELED and null if nothing).
     */
    public void startForResult(ISupportFragment toFragment, int requestCode) {
        SupportFragment to = (SupportFragment) toFragment;
        to.mResultTarget = this;
        to.mRequestCode = requestCode;
        start(to, STANDARD);
    }

    /**
     * Starts toFragment in place of this one: this fragment is popped first.
     */
    public void startWithPop(ISupportFragment toFragment) {
        final FragmentManager fm = getFragmentManager();
        if (fm == null) {
            return;
        }
        final FragmentActivity host = getActivity();
        final int containerId = getId();
        final SupportFragment to = (SupportFragment) toFragment;
        final SupportFragment self = this;
        runStep(host, fm, () -> {
            String name = self.getClass().getName();
            boolean popped = hasBackStackEntry(fm, name)
                    && popImmediate(fm, name, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            addOnTop(host, fm, containerId, to, STANDARD, popped ? null : self);
        });
    }

    /**
     * Pops everything above the latest fragment of the given class on this fragment's stack, and
     * that fragment too when includeTargetFragment is true. Does nothing if none is on the stack.
     */
    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        final FragmentManager fm = getFragmentManager();
        if (fm == null) {
            return;
        }
        final String name = targetFragmentClass.getName();
        final int flags = includeTargetFragment ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0;
        runStep(getActivity(), fm, () -> {
            if (hasBackStackEntry(fm, name)) {
                popImmediate(fm, name, flags);
            }
        });
    }

    /**
     * Adds the fragments to the container in this fragment's child FragmentManager, showing only the
     * one at showPosition. They are not put on the back stack.
     */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        final FragmentManager fm = getChildFragmentManager();
        runStep(getActivity(), fm, () -> {
            FragmentTransaction ft = fm.beginTransaction();
            for (int i = 0; i < toFragments.length; i++) {
                Fragment f = (Fragment) toFragments[i];
                ft.add(containerId, f, f.getClass().getName());
                if (i != showPosition) {
                    ft.hide(f);
                }
            }
            commit(fm, ft);
        });
    }

    /**
     * Shows one child fragment and hides another (all the other shown ones when hideFragment is
     * null).
     */
    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        final FragmentManager fm = getChildFragmentManager();
        runStep(getActivity(), fm, () -> {
            Fragment show = (Fragment) showFragment;
            FragmentTransaction ft = fm.beginTransaction().show(show);
            if (hideFragment == null) {
                for (Fragment f : fm.getFragments()) {
                    if (f != show && f instanceof SupportFragment && !f.isHidden()) {
                        ft.hide(f);
                    }
                }
            } else if (hideFragment != showFragment) {
                ft.hide((Fragment) hideFragment);
            }
            commit(fm, ft);
        });
    }

    /**
     * The child fragment of the given class added by loadMultipleRootFragment, or null.
     */
    public <T extends ISupportFragment> T findChildFragment(Class<T> fragmentClass) {
        Fragment f = getChildFragmentManager().findFragmentByTag(fragmentClass.getName());
        return fragmentClass.isInstance(f) ? fragmentClass.cast(f) : null;
    }

    // ---------------------------------------------------------------------------------------------
    // Results

    @Override
    public void setFragmentResult(int resultCode, Bundle bundle) {
        mResultCode = resultCode;
        mResultData = bundle;
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (isRemoving()) {
            deliverResult();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isRemoving()) {
            deliverResult();
        }
    }

    private void deliverResult() {
        SupportFragment target = mResultTarget;
        if (target == null) {
            return;
        }
        mResultTarget = null;
        if (target.getHost() != null && !target.isRemoving()) {
            target.onFragmentResult(mRequestCode, mResultCode, mResultData);
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Back key, animations, soft input

    /**
     * Back key, offered first to the visible fragment, then to its parents; return true to consume
     * it. If none does, the activity pops its top fragment or finishes.
     */
    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    /**
     * The animations used when this fragment is started and popped; by default a copy of the
     * activity's (SupportActivity.onCreateFragmentAnimator()).
     */
    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        FragmentActivity activity = getActivity() != null ? getActivity() : mAnimatorHost;
        if (activity instanceof SupportActivity) {
            return ((SupportActivity) activity).fragmentAnimator().copy();
        }
        return new FragmentAnimator();
    }

    FragmentAnimator fragmentAnimator(FragmentActivity host) {
        if (mFragmentAnimator == null) {
            mAnimatorHost = host;
            try {
                mFragmentAnimator = onCreateFragmentAnimator();
            } finally {
                mAnimatorHost = null;
            }
            if (mFragmentAnimator == null) {
                mFragmentAnimator = new FragmentAnimator();
            }
        }
        return mFragmentAnimator;
    }

    public void hideSoftInput() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        View view = focus != null ? focus : activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void showSoftInput(final View view) {
        if (view == null || getActivity() == null) {
            return;
        }
        final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        view.requestFocus();
        // Posted, so it also works while the view is not attached yet.
        view.post(() -> imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT));
    }

    // ---------------------------------------------------------------------------------------------
    // Transaction helpers (also used by SupportActivity)

    /**
     * Runs a navigation step now, with visibility settled once it has ended; while the activity's
     * state is saved (it is stopped) the step waits until the activity resumes.
     */
    static void runStep(final FragmentActivity host, final FragmentManager fm, final Runnable step) {
        if (fm.isDestroyed()) {
            return;
        }
        if (fm.isStateSaved() && host instanceof SupportActivity) {
            ((SupportActivity) host).runWhenResumed(() -> runStep(host, fm, step));
            return;
        }
        sStepDepth++;
        try {
            step.run();
        } finally {
            sStepDepth--;
        }
        if (sStepDepth == 0 && host != null && !host.getSupportFragmentManager().isDestroyed()) {
            updateTree(host.getSupportFragmentManager());
        }
    }

    static void loadRoot(FragmentActivity host, final FragmentManager fm, final int containerId,
                         final SupportFragment to) {
        runStep(host, fm, () -> {
            String name = to.getClass().getName();
            FragmentTransaction ft = fm.beginTransaction()
                    .add(containerId, to, name)
                    .addToBackStack(name);
            commit(fm, ft);
        });
    }

    static void popStep(FragmentActivity host, final FragmentManager fm) {
        runStep(host, fm, () -> {
            if (fm.getBackStackEntryCount() > 0) {
                popImmediate(fm, null, 0);
            }
        });
    }

    /**
     * Adds "to" on top of the container, hiding the fragment shown there (and removing "remove",
     * if given), as one back-stack step.
     */
    private static void addOnTop(FragmentActivity host, FragmentManager fm, int containerId,
                                 SupportFragment to, int launchMode, Fragment remove) {
        String name = to.getClass().getName();
        if (launchMode == SINGLETOP) {
            Fragment top = topFragment(fm);
            if (top != null && top.getClass() == to.getClass()) {
                return;
            }
        } else if (launchMode == SINGLETASK && hasBackStackEntry(fm, name)) {
            popImmediate(fm, name, 0);
            return;
        }
        Fragment top = topFragment(fm);
        FragmentAnimator toAnimator = to.fragmentAnimator(host);
        FragmentAnimator topAnimator = top instanceof SupportFragment
                ? ((SupportFragment) top).fragmentAnimator(host) : new FragmentAnimator();
        FragmentTransaction ft = fm.beginTransaction();
        ft.setCustomAnimations(toAnimator.getEnter(), topAnimator.getPopExit(),
                topAnimator.getPopEnter(), toAnimator.getExit());
        ft.add(containerId, to, name);
        if (remove != null) {
            ft.remove(remove);
        }
        if (top != null && top != remove) {
            ft.hide(top);
        }
        ft.addToBackStack(name);
        commit(fm, ft);
    }

    /**
     * The last added SupportFragment that is not hidden, or null.
     */
    static Fragment topFragment(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof SupportFragment && f.isAdded() && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    /**
     * The fragment the user sees, the deepest one first (a visible child of a visible fragment).
     */
    static SupportFragment activeFragment(FragmentManager fm) {
        List<Fragment> fragments = new ArrayList<>(fm.getFragments());
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof SupportFragment && ((SupportFragment) f).mSupportVisible) {
                SupportFragment child = activeFragment(f.getChildFragmentManager());
                return child != null ? child : (SupportFragment) f;
            }
        }
        Fragment top = topFragment(fm);
        return top == null ? null : (SupportFragment) top;
    }

    private static boolean hasBackStackEntry(FragmentManager fm, String name) {
        for (int i = fm.getBackStackEntryCount() - 1; i >= 0; i--) {
            if (name.equals(fm.getBackStackEntryAt(i).getName())) {
                return true;
            }
        }
        return false;
    }

    private static void commit(FragmentManager fm, FragmentTransaction ft) {
        ft.commitAllowingStateLoss();
        try {
            fm.executePendingTransactions();
        } catch (IllegalStateException e) {
            // Called from inside this FragmentManager's own transaction (a lifecycle callback):
            // the commit then runs as soon as that transaction has finished.
            if (!isReentry(e)) {
                throw e;
            }
        }
    }

    private static boolean popImmediate(FragmentManager fm, String name, int flags) {
        try {
            return fm.popBackStackImmediate(name, flags);
        } catch (IllegalStateException e) {
            if (!isReentry(e)) {
                throw e;
            }
            fm.popBackStack(name, flags);
            return true;
        }
    }

    private static boolean isReentry(IllegalStateException e) {
        return e.getMessage() != null && e.getMessage().contains("already executing transactions");
    }
}
