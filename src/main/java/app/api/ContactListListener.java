package app.api;

/**
 * Marks the screen that takes picked contacts (TopupFragment); RechargeState holds it.
 */
public interface ContactListListener {
}
