/*
 * Converts a money value from the remote feed model into the shared product Money type. The one
 * conversion method copies the amount across unchanged and translates the currency code through a
 * when expression. Each branch of that expression pairs a remote constant with the product
 * constant of the same name. The class holds no mutable state, and the result depends only on the
 * argument, so calls can happen in any order. Any change to the set of remote currency constants
 * must be matched by a branch here before the module compiles.
 */
package com.zendevia.feed.internal.remote.mapper

import com.zendevia.common.product.CurrencyCode
import com.zendevia.common.product.Money
import com.zendevia.feed.internal.remote.model.CurrencyCodeRemoteModel
import com.zendevia.feed.internal.remote.model.MoneyRemoteModel

/**
 * Declared internal, so only code in the same Kotlin module can create or call it; the conversion
 * in toMoney reads nothing but its argument.
 */
internal class MoneyMapper(val currencyCodeMapper: FeedModelMapper) {

    /**
     * Builds a new Money from one remote model and returns it without side effects. There is no
     * null handling, and none is needed: the parameter type is non-nullable, and the when below
     * has neither a null branch nor an else, so the remote currencyCode property must be a
     * non-null type as well. The result keeps the remote amount and uses the product currency
     * constant whose name matches the remote one.
     */
    fun toMoney(money: MoneyRemoteModel): Money {
        // The amount goes through as it is, with no rounding, scaling or currency conversion, so
        // both models must declare compatible types for it; only the currency code is translated.
        // The lookup is resolved before the Money constructor runs, and each branch is a plain
        // constant reference, so the lookup itself does no work beyond the comparison.
        return Money(
            amount = money.amount,
            currencyCode = when (money.currencyCode) {
                // Each branch maps one remote constant to the product constant with the same name,
                // so the mapping is one to one for every listed code. The when is used as an
                // expression and has no else branch, so the compiler accepts it only while every
                // remote constant has a branch. Adding a constant to CurrencyCodeRemoteModel stops
                // the build here until a matching branch is added. Removing or renaming a constant
                // on either side fails at the branch that names it, not at runtime. Constants that
                // exist only in CurrencyCode need no branch.
                CurrencyCodeRemoteModel.ADP -> CurrencyCode.ADP
                CurrencyCodeRemoteModel.AED -> CurrencyCode.AED
                CurrencyCodeRemoteModel.AFA -> CurrencyCode.AFA
                CurrencyCodeRemoteModel.AFN -> CurrencyCode.AFN
                CurrencyCodeRemoteModel.ALK -> CurrencyCode.ALK
                CurrencyCodeRemoteModel.ALL -> CurrencyCode.ALL
                CurrencyCodeRemoteModel.AMD -> CurrencyCode.AMD
                CurrencyCodeRemoteModel.ANG -> CurrencyCode.ANG
                CurrencyCodeRemoteModel.AOA -> CurrencyCode.AOA
                CurrencyCodeRemoteModel.AOK -> CurrencyCode.AOK
                CurrencyCodeRemoteModel.AON -> CurrencyCode.AON
                CurrencyCodeRemoteModel.AOR -> CurrencyCode.AOR
                CurrencyCodeRemoteModel.ARA -> CurrencyCode.ARA
                CurrencyCodeRemoteModel.ARL -> CurrencyCode.ARL
                CurrencyCodeRemoteModel.ARM -> CurrencyCode.ARM
                CurrencyCodeRemoteModel.ARP -> CurrencyCode.ARP
                CurrencyCodeRemoteModel.ARS -> CurrencyCode.ARS
                CurrencyCodeRemoteModel.ATS -> CurrencyCode.ATS
                CurrencyCodeRemoteModel.AUD -> CurrencyCode.AUD
                CurrencyCodeRemoteModel.AWG -> CurrencyCode.AWG
                CurrencyCodeRemoteModel.AZM -> CurrencyCode.AZM
                CurrencyCodeRemoteModel.AZN -> CurrencyCode.AZN
                CurrencyCodeRemoteModel.BAD -> CurrencyCode.BAD
                CurrencyCodeRemoteModel.BAM -> CurrencyCode.BAM
                CurrencyCodeRemoteModel.BAN -> CurrencyCode.BAN
                CurrencyCodeRemoteModel.BBD -> CurrencyCode.BBD
                CurrencyCodeRemoteModel.BDT -> CurrencyCode.BDT
                CurrencyCodeRemoteModel.BEC -> CurrencyCode.BEC
                CurrencyCodeRemoteModel.BEF -> CurrencyCode.BEF
                CurrencyCodeRemoteModel.BEL -> CurrencyCode.BEL
                CurrencyCodeRemoteModel.BGL -> CurrencyCode.BGL
                CurrencyCodeRemoteModel.BGM -> CurrencyCode.BGM
                CurrencyCodeRemoteModel.BGN -> CurrencyCode.BGN
                CurrencyCodeRemoteModel.BGO -> CurrencyCode.BGO
                CurrencyCodeRemoteModel.BHD -> CurrencyCode.BHD
                CurrencyCodeRemoteModel.BIF -> CurrencyCode.BIF
                CurrencyCodeRemoteModel.BMD -> CurrencyCode.BMD
                CurrencyCodeRemoteModel.BND -> CurrencyCode.BND
                CurrencyCodeRemoteModel.BOB -> CurrencyCode.BOB
                CurrencyCodeRemoteModel.BOL -> CurrencyCode.BOL
                CurrencyCodeRemoteModel.BOP -> CurrencyCode.BOP
                CurrencyCodeRemoteModel.BOV -> CurrencyCode.BOV
                CurrencyCodeRemoteModel.BRB -> CurrencyCode.BRB
                CurrencyCodeRemoteModel.BRC -> CurrencyCode.BRC
                CurrencyCodeRemoteModel.BRE -> CurrencyCode.BRE
                CurrencyCodeRemoteModel.BRL -> CurrencyCode.BRL
                CurrencyCodeRemoteModel.BRN -> CurrencyCode.BRN
                CurrencyCodeRemoteModel.BRR -> CurrencyCode.BRR
                CurrencyCodeRemoteModel.BRZ -> CurrencyCode.BRZ
                CurrencyCodeRemoteModel.BSD -> CurrencyCode.BSD
                CurrencyCodeRemoteModel.BTN -> CurrencyCode.BTN
                CurrencyCodeRemoteModel.BUK -> CurrencyCode.BUK
                CurrencyCodeRemoteModel.BWP -> CurrencyCode.BWP
                CurrencyCodeRemoteModel.BYB -> CurrencyCode.BYB
                CurrencyCodeRemoteModel.BYN -> CurrencyCode.BYN
                CurrencyCodeRemoteModel.BYR -> CurrencyCode.BYR
                CurrencyCodeRemoteModel.BZD -> CurrencyCode.BZD
                CurrencyCodeRemoteModel.CAD -> CurrencyCode.CAD
                CurrencyCodeRemoteModel.CDF -> CurrencyCode.CDF
                CurrencyCodeRemoteModel.CHE -> CurrencyCode.CHE
                CurrencyCodeRemoteModel.CHF -> CurrencyCode.CHF
                CurrencyCodeRemoteModel.CHW -> CurrencyCode.CHW
                CurrencyCodeRemoteModel.CLE -> CurrencyCode.CLE
                CurrencyCodeRemoteModel.CLF -> CurrencyCode.CLF
                CurrencyCodeRemoteModel.CLP -> CurrencyCode.CLP
                CurrencyCodeRemoteModel.CNH -> CurrencyCode.CNH
                CurrencyCodeRemoteModel.CNX -> CurrencyCode.CNX
                CurrencyCodeRemoteModel.CNY -> CurrencyCode.CNY
                CurrencyCodeRemoteModel.COP -> CurrencyCode.COP
                CurrencyCodeRemoteModel.COU -> CurrencyCode.COU
                CurrencyCodeRemoteModel.CRC -> CurrencyCode.CRC
                CurrencyCodeRemoteModel.CSD -> CurrencyCode.CSD
                CurrencyCodeRemoteModel.CSK -> CurrencyCode.CSK
                CurrencyCodeRemoteModel.CUC -> CurrencyCode.CUC
                CurrencyCodeRemoteModel.CUP -> CurrencyCode.CUP
                CurrencyCodeRemoteModel.CVE -> CurrencyCode.CVE
                CurrencyCodeRemoteModel.CYP -> CurrencyCode.CYP
                CurrencyCodeRemoteModel.CZK -> CurrencyCode.CZK
                CurrencyCodeRemoteModel.DDM -> CurrencyCode.DDM
                CurrencyCodeRemoteModel.DEM -> CurrencyCode.DEM
                CurrencyCodeRemoteModel.DJF -> CurrencyCode.DJF
                CurrencyCodeRemoteModel.DKK -> CurrencyCode.DKK
                CurrencyCodeRemoteModel.DOP -> CurrencyCode.DOP
                CurrencyCodeRemoteModel.DZD -> CurrencyCode.DZD
                CurrencyCodeRemoteModel.ECS -> CurrencyCode.ECS
                CurrencyCodeRemoteModel.ECV -> CurrencyCode.ECV
                CurrencyCodeRemoteModel.EEK -> CurrencyCode.EEK
                CurrencyCodeRemoteModel.EGP -> CurrencyCode.EGP
                CurrencyCodeRemoteModel.ERN -> CurrencyCode.ERN
                CurrencyCodeRemoteModel.ESA -> CurrencyCode.ESA
                CurrencyCodeRemoteModel.ESB -> CurrencyCode.ESB
                CurrencyCodeRemoteModel.ESP -> CurrencyCode.ESP
                CurrencyCodeRemoteModel.ETB -> CurrencyCode.ETB
                // Worked example: a remote value with an amount of 10 and code EUR matches only
                // this branch and yields Money with amount 10 and currencyCode CurrencyCode.EUR;
                // no other field of the remote model takes part in the result.
                CurrencyCodeRemoteModel.EUR -> CurrencyCode.EUR
                CurrencyCodeRemoteModel.FIM -> CurrencyCode.FIM
                CurrencyCodeRemoteModel.FJD -> CurrencyCode.FJD
                CurrencyCodeRemoteModel.FKP -> CurrencyCode.FKP
                CurrencyCodeRemoteModel.FRF -> CurrencyCode.FRF
                CurrencyCodeRemoteModel.GBP -> CurrencyCode.GBP
                CurrencyCodeRemoteModel.GEK -> CurrencyCode.GEK
                CurrencyCodeRemoteModel.GEL -> CurrencyCode.GEL
                CurrencyCodeRemoteModel.GHC -> CurrencyCode.GHC
                CurrencyCodeRemoteModel.GHS -> CurrencyCode.GHS
                CurrencyCodeRemoteModel.GIP -> CurrencyCode.GIP
                CurrencyCodeRemoteModel.GMD -> CurrencyCode.GMD
                CurrencyCodeRemoteModel.GNF -> CurrencyCode.GNF
                CurrencyCodeRemoteModel.GNS -> CurrencyCode.GNS
                CurrencyCodeRemoteModel.GQE -> CurrencyCode.GQE
                CurrencyCodeRemoteModel.GRD -> CurrencyCode.GRD
                CurrencyCodeRemoteModel.GTQ -> CurrencyCode.GTQ
                CurrencyCodeRemoteModel.GWE -> CurrencyCode.GWE
                CurrencyCodeRemoteModel.GWP -> CurrencyCode.GWP
                CurrencyCodeRemoteModel.GYD -> CurrencyCode.GYD
                CurrencyCodeRemoteModel.HKD -> CurrencyCode.HKD
                CurrencyCodeRemoteModel.HNL -> CurrencyCode.HNL
                CurrencyCodeRemoteModel.HRD -> CurrencyCode.HRD
                CurrencyCodeRemoteModel.HRK -> CurrencyCode.HRK
                CurrencyCodeRemoteModel.HTG -> CurrencyCode.HTG
                CurrencyCodeRemoteModel.HUF -> CurrencyCode.HUF
                CurrencyCodeRemoteModel.IDR -> CurrencyCode.IDR
                CurrencyCodeRemoteModel.IEP -> CurrencyCode.IEP
                CurrencyCodeRemoteModel.ILP -> CurrencyCode.ILP
                CurrencyCodeRemoteModel.ILR -> CurrencyCode.ILR
                CurrencyCodeRemoteModel.ILS -> CurrencyCode.ILS
                CurrencyCodeRemoteModel.INR -> CurrencyCode.INR
                CurrencyCodeRemoteModel.IQD -> CurrencyCode.IQD
                CurrencyCodeRemoteModel.IRR -> CurrencyCode.IRR
                CurrencyCodeRemoteModel.ISJ -> CurrencyCode.ISJ
                CurrencyCodeRemoteModel.ISK -> CurrencyCode.ISK
                CurrencyCodeRemoteModel.ITL -> CurrencyCode.ITL
                CurrencyCodeRemoteModel.JMD -> CurrencyCode.JMD
                CurrencyCodeRemoteModel.JOD -> CurrencyCode.JOD
                CurrencyCodeRemoteModel.JPY -> CurrencyCode.JPY
                CurrencyCodeRemoteModel.KES -> CurrencyCode.KES
                CurrencyCodeRemoteModel.KGS -> CurrencyCode.KGS
                CurrencyCodeRemoteModel.KHR -> CurrencyCode.KHR
                CurrencyCodeRemoteModel.KMF -> CurrencyCode.KMF
                CurrencyCodeRemoteModel.KPW -> CurrencyCode.KPW
                CurrencyCodeRemoteModel.KRH -> CurrencyCode.KRH
                CurrencyCodeRemoteModel.KRO -> CurrencyCode.KRO
                CurrencyCodeRemoteModel.KRW -> CurrencyCode.KRW
                CurrencyCodeRemoteModel.KWD -> CurrencyCode.KWD
                CurrencyCodeRemoteModel.KYD -> CurrencyCode.KYD
                CurrencyCodeRemoteModel.KZT -> CurrencyCode.KZT
                CurrencyCodeRemoteModel.LAK -> CurrencyCode.LAK
                CurrencyCodeRemoteModel.LBP -> CurrencyCode.LBP
                CurrencyCodeRemoteModel.LKR -> CurrencyCode.LKR
                CurrencyCodeRemoteModel.LRD -> CurrencyCode.LRD
                CurrencyCodeRemoteModel.LSL -> CurrencyCode.LSL
                CurrencyCodeRemoteModel.LTL -> CurrencyCode.LTL
                CurrencyCodeRemoteModel.LTT -> CurrencyCode.LTT
                CurrencyCodeRemoteModel.LUC -> CurrencyCode.LUC
                CurrencyCodeRemoteModel.LUF -> CurrencyCode.LUF
                CurrencyCodeRemoteModel.LUL -> CurrencyCode.LUL
                CurrencyCodeRemoteModel.LVL -> CurrencyCode.LVL
                CurrencyCodeRemoteModel.LVR -> CurrencyCode.LVR
                CurrencyCodeRemoteModel.LYD -> CurrencyCode.LYD
                CurrencyCodeRemoteModel.MAD -> CurrencyCode.MAD
                CurrencyCodeRemoteModel.MAF -> CurrencyCode.MAF
                CurrencyCodeRemoteModel.MCF -> CurrencyCode.MCF
                CurrencyCodeRemoteModel.MDC -> CurrencyCode.MDC
                CurrencyCodeRemoteModel.MDL -> CurrencyCode.MDL
                CurrencyCodeRemoteModel.MGA -> CurrencyCode.MGA
                CurrencyCodeRemoteModel.MGF -> CurrencyCode.MGF
                CurrencyCodeRemoteModel.MKD -> CurrencyCode.MKD
                CurrencyCodeRemoteModel.MKN -> CurrencyCode.MKN
                CurrencyCodeRemoteModel.MLF -> CurrencyCode.MLF
                CurrencyCodeRemoteModel.MMK -> CurrencyCode.MMK
                CurrencyCodeRemoteModel.MNT -> CurrencyCode.MNT
                CurrencyCodeRemoteModel.MOP -> CurrencyCode.MOP
                CurrencyCodeRemoteModel.MRO -> CurrencyCode.MRO
                CurrencyCodeRemoteModel.MRU -> CurrencyCode.MRU
                CurrencyCodeRemoteModel.MTL -> CurrencyCode.MTL
                CurrencyCodeRemoteModel.MTP -> CurrencyCode.MTP
                CurrencyCodeRemoteModel.MUR -> CurrencyCode.MUR
                CurrencyCodeRemoteModel.MVP -> CurrencyCode.MVP
                CurrencyCodeRemoteModel.MVR -> CurrencyCode.MVR
                CurrencyCodeRemoteModel.MWK -> CurrencyCode.MWK
                CurrencyCodeRemoteModel.MXN -> CurrencyCode.MXN
                CurrencyCodeRemoteModel.MXP -> CurrencyCode.MXP
                CurrencyCodeRemoteModel.MXV -> CurrencyCode.MXV
                CurrencyCodeRemoteModel.MYR -> CurrencyCode.MYR
                CurrencyCodeRemoteModel.MZE -> CurrencyCode.MZE
                CurrencyCodeRemoteModel.MZM -> CurrencyCode.MZM
                CurrencyCodeRemoteModel.MZN -> CurrencyCode.MZN
                // Branches are tested from top to bottom and the first equal constant wins. If a
                // remote constant were listed twice, the later branch could never run. The
                // alphabetical order used throughout has no effect on the result, but it keeps a
                // missing or repeated code easy to find when scanning the list.
                CurrencyCodeRemoteModel.NAD -> CurrencyCode.NAD
                CurrencyCodeRemoteModel.NGN -> CurrencyCode.NGN
                CurrencyCodeRemoteModel.NIC -> CurrencyCode.NIC
                CurrencyCodeRemoteModel.NIO -> CurrencyCode.NIO
                CurrencyCodeRemoteModel.NLG -> CurrencyCode.NLG
                CurrencyCodeRemoteModel.NOK -> CurrencyCode.NOK
                CurrencyCodeRemoteModel.NPR -> CurrencyCode.NPR
                CurrencyCodeRemoteModel.NZD -> CurrencyCode.NZD
                CurrencyCodeRemoteModel.OMR -> CurrencyCode.OMR
                CurrencyCodeRemoteModel.PAB -> CurrencyCode.PAB
                CurrencyCodeRemoteModel.PEI -> CurrencyCode.PEI
                CurrencyCodeRemoteModel.PEN -> CurrencyCode.PEN
                CurrencyCodeRemoteModel.PES -> CurrencyCode.PES
                CurrencyCodeRemoteModel.PGK -> CurrencyCode.PGK
                CurrencyCodeRemoteModel.PHP -> CurrencyCode.PHP
                CurrencyCodeRemoteModel.PKR -> CurrencyCode.PKR
                CurrencyCodeRemoteModel.PLN -> CurrencyCode.PLN
                CurrencyCodeRemoteModel.PLZ -> CurrencyCode.PLZ
                CurrencyCodeRemoteModel.PTE -> CurrencyCode.PTE
                CurrencyCodeRemoteModel.PYG -> CurrencyCode.PYG
                CurrencyCodeRemoteModel.QAR -> CurrencyCode.QAR
                CurrencyCodeRemoteModel.RHD -> CurrencyCode.RHD
                CurrencyCodeRemoteModel.ROL -> CurrencyCode.ROL
                CurrencyCodeRemoteModel.RON -> CurrencyCode.RON
                CurrencyCodeRemoteModel.RSD -> CurrencyCode.RSD
                CurrencyCodeRemoteModel.RUB -> CurrencyCode.RUB
                CurrencyCodeRemoteModel.RUR -> CurrencyCode.RUR
                CurrencyCodeRemoteModel.RWF -> CurrencyCode.RWF
                CurrencyCodeRemoteModel.SAR -> CurrencyCode.SAR
                CurrencyCodeRemoteModel.SBD -> CurrencyCode.SBD
                CurrencyCodeRemoteModel.SCR -> CurrencyCode.SCR
                CurrencyCodeRemoteModel.SDD -> CurrencyCode.SDD
                CurrencyCodeRemoteModel.SDG -> CurrencyCode.SDG
                CurrencyCodeRemoteModel.SDP -> CurrencyCode.SDP
                CurrencyCodeRemoteModel.SEK -> CurrencyCode.SEK
                CurrencyCodeRemoteModel.SGD -> CurrencyCode.SGD
                CurrencyCodeRemoteModel.SHP -> CurrencyCode.SHP
                CurrencyCodeRemoteModel.SIT -> CurrencyCode.SIT
                CurrencyCodeRemoteModel.SKK -> CurrencyCode.SKK
                CurrencyCodeRemoteModel.SLE -> CurrencyCode.SLE
                CurrencyCodeRemoteModel.SLL -> CurrencyCode.SLL
                CurrencyCodeRemoteModel.SOS -> CurrencyCode.SOS
                CurrencyCodeRemoteModel.SRD -> CurrencyCode.SRD
                CurrencyCodeRemoteModel.SRG -> CurrencyCode.SRG
                CurrencyCodeRemoteModel.SSP -> CurrencyCode.SSP
                CurrencyCodeRemoteModel.STD -> CurrencyCode.STD
                CurrencyCodeRemoteModel.STN -> CurrencyCode.STN
                CurrencyCodeRemoteModel.SUR -> CurrencyCode.SUR
                CurrencyCodeRemoteModel.SVC -> CurrencyCode.SVC
                CurrencyCodeRemoteModel.SYP -> CurrencyCode.SYP
                CurrencyCodeRemoteModel.SZL -> CurrencyCode.SZL
                CurrencyCodeRemoteModel.THB -> CurrencyCode.THB
                CurrencyCodeRemoteModel.TJR -> CurrencyCode.TJR
                CurrencyCodeRemoteModel.TJS -> CurrencyCode.TJS
                CurrencyCodeRemoteModel.TMM -> CurrencyCode.TMM
                CurrencyCodeRemoteModel.TMT -> CurrencyCode.TMT
                CurrencyCodeRemoteModel.TND -> CurrencyCode.TND
                CurrencyCodeRemoteModel.TOP -> CurrencyCode.TOP
                CurrencyCodeRemoteModel.TPE -> CurrencyCode.TPE
                CurrencyCodeRemoteModel.TRL -> CurrencyCode.TRL
                CurrencyCodeRemoteModel.TRY -> CurrencyCode.TRY
                CurrencyCodeRemoteModel.TTD -> CurrencyCode.TTD
                CurrencyCodeRemoteModel.TWD -> CurrencyCode.TWD
                CurrencyCodeRemoteModel.TZS -> CurrencyCode.TZS
                CurrencyCodeRemoteModel.UAH -> CurrencyCode.UAH
                CurrencyCodeRemoteModel.UAK -> CurrencyCode.UAK
                CurrencyCodeRemoteModel.UGS -> CurrencyCode.UGS
                CurrencyCodeRemoteModel.UGX -> CurrencyCode.UGX
                // Edge case: a remote value with amount 0, or a negative amount, and code USD
                // still yields Money with that same amount and CurrencyCode.USD. The method does
                // not check the sign or size of the amount.
                CurrencyCodeRemoteModel.USD -> CurrencyCode.USD
                CurrencyCodeRemoteModel.USN -> CurrencyCode.USN
                CurrencyCodeRemoteModel.USS -> CurrencyCode.USS
                CurrencyCodeRemoteModel.UYI -> CurrencyCode.UYI
                CurrencyCodeRemoteModel.UYP -> CurrencyCode.UYP
                CurrencyCodeRemoteModel.UYU -> CurrencyCode.UYU
                CurrencyCodeRemoteModel.UYW -> CurrencyCode.UYW
                CurrencyCodeRemoteModel.UZS -> CurrencyCode.UZS
                CurrencyCodeRemoteModel.VEB -> CurrencyCode.VEB
                CurrencyCodeRemoteModel.VED -> CurrencyCode.VED
                CurrencyCodeRemoteModel.VEF -> CurrencyCode.VEF
                CurrencyCodeRemoteModel.VES -> CurrencyCode.VES
                CurrencyCodeRemoteModel.VND -> CurrencyCode.VND
                CurrencyCodeRemoteModel.VNN -> CurrencyCode.VNN
                CurrencyCodeRemoteModel.VUV -> CurrencyCode.VUV
                CurrencyCodeRemoteModel.WST -> CurrencyCode.WST
                CurrencyCodeRemoteModel.XAF -> CurrencyCode.XAF
                CurrencyCodeRemoteModel.XAG -> CurrencyCode.XAG
                CurrencyCodeRemoteModel.XAU -> CurrencyCode.XAU
                CurrencyCodeRemoteModel.XBA -> CurrencyCode.XBA
                CurrencyCodeRemoteModel.XBB -> CurrencyCode.XBB
                CurrencyCodeRemoteModel.XBC -> CurrencyCode.XBC
                CurrencyCodeRemoteModel.XBD -> CurrencyCode.XBD
                CurrencyCodeRemoteModel.XCD -> CurrencyCode.XCD
                CurrencyCodeRemoteModel.XDR -> CurrencyCode.XDR
                CurrencyCodeRemoteModel.XEU -> CurrencyCode.XEU
                CurrencyCodeRemoteModel.XFO -> CurrencyCode.XFO
                CurrencyCodeRemoteModel.XFU -> CurrencyCode.XFU
                CurrencyCodeRemoteModel.XOF -> CurrencyCode.XOF
                CurrencyCodeRemoteModel.XPD -> CurrencyCode.XPD
                CurrencyCodeRemoteModel.XPF -> CurrencyCode.XPF
                CurrencyCodeRemoteModel.XPT -> CurrencyCode.XPT
                CurrencyCodeRemoteModel.XRE -> CurrencyCode.XRE
                CurrencyCodeRemoteModel.XSU -> CurrencyCode.XSU
                CurrencyCodeRemoteModel.XTS -> CurrencyCode.XTS
                CurrencyCodeRemoteModel.XUA -> CurrencyCode.XUA
                CurrencyCodeRemoteModel.XXX -> CurrencyCode.XXX
                CurrencyCodeRemoteModel.YDD -> CurrencyCode.YDD
                CurrencyCodeRemoteModel.YER -> CurrencyCode.YER
                CurrencyCodeRemoteModel.YUD -> CurrencyCode.YUD
                CurrencyCodeRemoteModel.YUM -> CurrencyCode.YUM
                CurrencyCodeRemoteModel.YUN -> CurrencyCode.YUN
                CurrencyCodeRemoteModel.YUR -> CurrencyCode.YUR
                CurrencyCodeRemoteModel.ZAL -> CurrencyCode.ZAL
                CurrencyCodeRemoteModel.ZAR -> CurrencyCode.ZAR
                CurrencyCodeRemoteModel.ZMK -> CurrencyCode.ZMK
                CurrencyCodeRemoteModel.ZMW -> CurrencyCode.ZMW
                CurrencyCodeRemoteModel.ZRN -> CurrencyCode.ZRN
                CurrencyCodeRemoteModel.ZRZ -> CurrencyCode.ZRZ
                CurrencyCodeRemoteModel.ZWD -> CurrencyCode.ZWD
                CurrencyCodeRemoteModel.ZWL -> CurrencyCode.ZWL
                // No else follows this last branch, so a remote value never falls through to a
                // default currency; every input resolves to exactly one named product constant.
                CurrencyCodeRemoteModel.ZWR -> CurrencyCode.ZWR
            }
        )
    }
}
