// Stand-in for the LOTR mod: a player's standing with one faction.
package lotr.common.fac;

public class LOTRFactionData {

    private int hires;
    private int trades;
    private float conquest;

    public int getHireCount() {
        return hires;
    }

    public int getTradeCount() {
        return trades;
    }

    public float getConquestEarned() {
        return conquest;
    }

    public void addHire() {
        hires++;
    }

    public void addTrade() {
        trades++;
    }

    public void addConquest(float amount) {
        conquest += amount;
    }
}
