package app.account.main.login.thirdparty;

/**
 * The view that hosts the third-party sign-in buttons.
 */
public interface ThirdPartyNavigator {
}
