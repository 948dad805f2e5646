package unnamed;

import java.util.List;

/** The rules of one ROM in the rule table that {@link RomDetector2} matches: all must hold. */
public class RomRuleSet {
    private List<RomRule> rules;

    public List<RomRule> getRules() {
        return rules;
    }

    /** One rule: a device property (key), the value to compare with and the comparison (operator). */
    public static class RomRule {
        private String key;
        private String value;
        private String operator;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public String getOperator() {
            return operator;
        }
    }
}
