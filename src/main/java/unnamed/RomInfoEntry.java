package unnamed;

/** One ROM of the rule table: its id and the rules that pick it. */
public class RomInfoEntry {
    private int romId;
    private RomRuleSet ruleSet;

    public int getRomId() {
        return romId;
    }

    public RomRuleSet getRuleSet() {
        return ruleSet;
    }
}
