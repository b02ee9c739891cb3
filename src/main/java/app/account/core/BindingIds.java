package app.account.core;

/**
 * Binding variable ids of the account layouts.
 */
public final class BindingIds {
    /**
     * 0 stands for all variables at once, like fieldId 0 in onFieldChange.
     */
    public static final int _all = 0;
    public static final int viewModel = 2;

    private BindingIds() {
    }
}
