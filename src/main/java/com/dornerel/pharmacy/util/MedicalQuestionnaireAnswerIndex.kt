package com.dornerel.pharmacy.util

/**
 * Enum class representing indices in a Medical Questionnaire, mapping index to corresponding screening question.
 *
 * This class ensures type-safe access to question identifiers used in the questionnaire flow.
 *
 * @property index The index of the question as a string for mapping and display purposes.
 * @property textScreeningQuestion The string identifier used to fetch or display the corresponding question.
 */
enum class MedicalQuestionnaireAnswerIndex(val index: String, val textScreeningQuestion: String) {
    /**
     * Index strings run "1" to "20" in declaration order, so ordinal is index minus one. Compared
     * as text, "10" sorts before "2", so sort by ordinal or by the parsed number.
     */
    INDEX_1("1", "sick"),
    INDEX_2("2", "allergy"),
    INDEX_3("3", "reactionsToMedication"),
    INDEX_4("4", "medicalCondition"),
    INDEX_5("5", "covid19VaccineStatus"),
    INDEX_6("6", "isPregnant"),
    INDEX_7("7", "brainDisorder"),
    INDEX_8("8", "disease"),
    INDEX_9("9", "shinglesVaccine"),
    INDEX_10("10", "tetanusVaccine"),
    INDEX_11("11", "hepatitisBseries"),
    INDEX_12("12", "HPVVaccine"),
    INDEX_13("13", "meningitisVaccine"),
    INDEX_14("14", "vaccineInfo"),
    INDEX_15("15", "liveVaccinesPast4Weeks"),
    INDEX_16("16", "bloodTransfusion"),
    INDEX_17("17", "thymus"),
    INDEX_18("18", "antibiotics"),
    INDEX_19("19", "thrombocytopenia"),
    INDEX_20("20", "aspirin")
}
