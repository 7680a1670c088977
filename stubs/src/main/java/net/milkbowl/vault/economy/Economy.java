/* Stand-in for Vault's Economy with an economy plug-in behind it: each player's money, kept in memory. Not Vault's code. */
package net.milkbowl.vault.economy;

import java.util.HashMap;
import java.util.Map;

/**
 * Vault's Economy is an interface; this class keeps the balances itself.
 */
public class Economy {

    private final Map<String, Double> balances = new HashMap<>();

    public double getBalance(String playerName) {
        Double balance = balances.get(playerName);
        return balance == null ? 0 : balance;
    }

    public EconomyResponse depositPlayer(String playerName, double amount) {
        balances.put(playerName, getBalance(playerName) + amount);
        return new EconomyResponse(true);
    }

    /** Takes the amount when the player's balance covers it; otherwise fails and leaves the balance as it was. */
    public EconomyResponse withdrawPlayer(String playerName, double amount) {
        if (getBalance(playerName) < amount) {
            return new EconomyResponse(false);
        }
        balances.put(playerName, getBalance(playerName) - amount);
        return new EconomyResponse(true);
    }
}
