/*
 * Prepares the display values for an order confirmation screen from order data supplied at
 * creation. The formatted id, local order date, user name and amount check are computed once in
 * the constructor. The extra-kredit worth stays live: the stored card, fetched once, is combined
 * with the quantity LiveData, and each change recomputes a formatted price and updates
 * worthPositive. Instances come from the Dagger assisted factory, wrapped in a
 * ViewModelProvider.Factory.
 */
package app.buy

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import app.card.KreditCard
import com.velmeren.core.v2.OrderConfirmationData
import app.velmeren.service.RedemptionRepository
import app.selection.ResultWrapper
import app.store.UserVelmerenCardStore
import app.util2.formatPrice
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow

class OrderConfirmationViewModel @AssistedInject constructor(
    userService: RedemptionRepository,
    @param:Assisted val orderData: OrderConfirmationData,
    private val userVelmerenCardStore: UserVelmerenCardStore
) : ViewModel() {

    /**
     * When fetching the card fails, nothing is emitted, so combine never produces a worth and
     * extraWorthLiveData stays empty.
     */
    private val _velmerenCard: Flow<KreditCard> = flow {
        val card = userVelmerenCardStore.fetchCard()
        if(card is ResultWrapper.Success) emit(card.value)
    }
    val formattedCard = formatCardNumber(orderData.orderId)
    val quantity = MutableLiveData<Int>(orderData.extraKredits)

    val worthPositive = MutableLiveData<Boolean>(false)
    /**
     * Worth is quantity times the card's kreditCost. For example, 3 at 2.5 gives 7.5 in the card
     * currency, and a worth of zero or less shows a formatted 0.
     */
    private val _extraWorth = _velmerenCard.combine(quantity.asFlow()){ correctGiftCard, currentQuantity->

        val adultWorth = currentQuantity * correctGiftCard.kreditCost
       if(adultWorth > 0){
            worthPositive.value = true
            correctGiftCard.kreditCostCurrency.formatPrice(adultWorth, false)
       } else{
           worthPositive.value = false
           correctGiftCard.kreditCostCurrency.formatPrice(0f, false)
       }

    }

    val extraWorthLiveData: LiveData<String> = _extraWorth.asLiveData()

    /**
     * The first 19 characters are read as a UTC date-time without offset; a shorter string throws
     * during construction.
     */
    val orderDate = run {//convert date in utc to local date
        val newDate = LocalDateTime.parse(
            orderData.orderDate.substring(0, 19),
            DateTimeFormatter.ISO_LOCAL_DATE_TIME
        )
            .atZone(ZoneId.of("UTC"))
            .withZoneSameInstant(ZoneId.systemDefault())
        newDate.format(DateTimeFormatter.ofPattern("dd MMM yyyy, HH:mm", Locale.UK))
    }
    /**
     * If no account is cached, displayName is a single space.
     */
    val userName = userService.getCachedAccount()?.firstName ?:""
    val displayName = userName + " "+(userService.getCachedAccount()?.lastName ?:"")

    // Groups the id in blocks of four; a shorter last block is written together with the block before it
    private fun formatCardNumber(orderId: String): String{
        // For a 10-character id, the blocks are 4, 4 and 2, giving "ABCD EFGHIJ". An id must not
        // be empty, because last() needs a block.
        val formattedCardSet = orderId.chunked(4)
        val lastIsCorrect = formattedCardSet.last().length != 4
        return if(lastIsCorrect && formattedCardSet.size > 2){
            val firstPart = formattedCardSet.subList(0, formattedCardSet.size - 2).joinToString(" ")
            val secondPart = formattedCardSet.subList(formattedCardSet.size - 2, formattedCardSet.size ).joinToString("")
            "$firstPart $secondPart"
        } else{
            formattedCardSet.joinToString(" ")
        }

    }

    /** True when the order has adult or child quantities
     */
    val isAmountPresent = (orderData?.adultQuantity?:0) > 0 ||(orderData?.childQuantity?:0) > 0
    /**
     * Builds this class with the given order whatever class is requested; the cast is unchecked.
     */
    companion object {
        fun createFactory(
            assistedFactory: OrderConfirmationFactory,
            orderData: OrderConfirmationData,
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return assistedFactory.create(orderData) as T}
            }
        }
    }

    @AssistedFactory
    interface OrderConfirmationFactory {
        fun create(orderData: OrderConfirmationData): OrderConfirmationViewModel
    }
}
