/*
 * Builds a localized person-count label from translation keys. A count of exactly 1 returns the
 * first string as it is; any other count returns the second string with ":num" replaced, so 4
 * inserts "4".
 */
package app.nl.galralix.utils.converters;

import app.nl.galralix.base.base_class.SDBase;

public class SDStringConverter extends SDBase {

    public static String toPersonAmount(int persons)
    {
        String emailAddress = getTranslation("4248.App_numPersonEmail");
        String persons_str = getTranslation("4249.App_numPersons");

        if(persons == 1)
            return emailAddress;
        else
            persons_str = persons_str.replace(":num", String.valueOf(persons));

        return persons_str;
    }

}
